CREATE TABLE IF NOT EXISTS client (
	oid VARCHAR(40) PRIMARY KEY,
	client_id VARCHAR(20) NOT NULL,
	api_key VARCHAR(20),
	authorized_services VARCHAR(1024),
	auth_ip_addresses VARCHAR(255),
	client_type VARCHAR(20) NOT NULL,
	contract_started_on TIMESTAMP,
	contract_ends_on TIMESTAMP,
	api_key_expiration_date TIMESTAMP,
	created_on TIMESTAMP,
	updated_on TIMESTAMP,
	created_by VARCHAR(100),
	updated_by VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS token (
	oid VARCHAR(40) PRIMARY KEY,
	creator_client_id VARCHAR(20),
	user_id VARCHAR(100),
	created_on TIMESTAMP,
	updated_on TIMESTAMP,
	updated_by VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS login (
	user_id VARCHAR(100) PRIMARY KEY,
	user_oid VARCHAR(100) NOT NULL UNIQUE,
	password VARCHAR(100) NOT NULL,
	activation_date TIMESTAMP NOT NULL,
	password_exp_date TIMESTAMP NOT NULL,
	status VARCHAR(5)
);

CREATE TABLE IF NOT EXISTS seed_container (
	seed_id VARCHAR(20) NOT NULL,
	high_oid BIGINT NOT NULL
);

INSERT INTO seed_container (seed_id, high_oid) SELECT '10', 0 WHERE NOT EXISTS (SELECT * FROM seed_container);

CREATE TABLE IF NOT EXISTS lookup (
	code VARCHAR(50) PRIMARY KEY,
	category VARCHAR(50) NOT NULL,
	description VARCHAR(255)
);
