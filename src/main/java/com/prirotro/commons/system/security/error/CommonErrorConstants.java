/*
 * Holds one shared set of upper-case error message strings as public static final String
 * constants, with no methods and no state. Each value spells its constant's name with spaces in
 * place of underscores, and two of them also end with a trailing space. Every value is a
 * compile-time constant expression, so the Java compiler copies it into each class that refers to
 * it. A changed value therefore reaches callers only after they are recompiled too.
 */
package com.prirotro.commons.system.security.error;

/**
 * The class is final, so it cannot be subclassed. Callers reach each message statically, for
 * example CommonErrorConstants.ACCESS_DENIED gives "ACCESS DENIED".
 */
public final class CommonErrorConstants {

    /**
     * Service availability, session expiry and access messages come first, ahead of the per-field
     * validation families further down.
     */
    public static final String SERVICE_NOT_AVAILABLE = "SERVICE NOT AVAILABLE";
    public static final String SERVICE_NOT_ENABLED = "SERVICE NOT ENABLED";
    public static final String SESSION_EXPIRED = "SESSION EXPIRED";
    public static final String ACCESS_DENIED = "ACCESS DENIED";

    /**
     * GET and POST get separate messages, so a handler can report which of the two HTTP methods
     * was refused.
     */
    public static final String GET_METHOD_NOT_SUPPORTED = "GET METHOD NOT SUPPORTED";
    public static final String POST_METHOD_NOT_SUPPORTED = "POST METHOD NOT SUPPORTED";
    public static final String USER_NOT_FOUND = "USER NOT FOUND";
    public static final String USER_INFORMATION_NOT_FOUND = "USER INFORMATION NOT FOUND";
    public static final String USER_COULD_NOT_BE_SAVED = "USER COULD NOT BE SAVED";
    public static final String UPDATE_PASSWORD_FAILED = "UPDATE PASSWORD FAILED";
    /**
     * These code messages are separate strings from the later STATE_IS_* and COUNTRY_* validation
     * families. Matching one group will not match the other.
     */
    public static final String INVALID_STATE_CODE = "INVALID STATE CODE";
    public static final String INVALID_COUNTRY_CODE = "INVALID COUNTRY CODE";
    public static final String NO_SEARCH_FOUND = "NO SEARCH FOUND";
    public static final String NO_INFORMATION_FOUND_FOR_THIS_DOMAIN_OBJECT = "NO INFORMATION FOUND FOR THIS DOMAIN OBJECT";
    public static final String INVALID_SEARCH_STRING_LENGTH = "INVALID SEARCH STRING LENGTH";
    /**
     * The zip code family covers three kinds of failure: length, format and a missing value. Later
     * families use the same split, but the order of declaration differs.
     */
    public static final String ZIP_CODE_IS_INVALID_LENGTH = "ZIP CODE IS INVALID LENGTH";
    public static final String ZIP_CODE_IS_INVALID_FORMAT = "ZIP CODE IS INVALID FORMAT";
    public static final String ZIP_CODE_IS_REQUIRED = "ZIP CODE IS REQUIRED";
    public static final String NO_RECORDS_FOUND = "NO RECORDS FOUND";
    public static final String OBJECT_NOT_FOUND = "OBJECT NOT FOUND";
    /**
     * Both name families use IS_REQUIRED, IS_INVALID_LENGTH and MUST_BE_ALPHABETICAL. For example,
     * FIRST_NAME_IS_INVALID_LENGTH holds "FIRST NAME IS INVALID LENGTH".
     */
    public static final String FIRST_NAME_IS_REQUIRED = "FIRST NAME IS REQUIRED";
    public static final String FIRST_NAME_IS_INVALID_LENGTH = "FIRST NAME IS INVALID LENGTH";
    public static final String FIRST_NAME_MUST_BE_ALPHABETICAL = "FIRST NAME MUST BE ALPHABETICAL";
    public static final String LAST_NAME_IS_REQUIRED = "LAST NAME IS REQUIRED";
    public static final String LAST_NAME_IS_INVALID_LENGTH = "LAST NAME IS INVALID LENGTH";
    public static final String LAST_NAME_MUST_BE_ALPHABETICAL = "LAST NAME MUST BE ALPHABETICAL";
    /**
     * These are general parameter messages, not tied to any single field. VALIDATION_ERRORS is the
     * only one here that names no kind of failure.
     */
    public static final String PARAMETERS_ARE_REQUIRED = "PARAMETERS ARE REQUIRED";
    public static final String VALIDATION_ERRORS = "VALIDATION ERRORS";
    public static final String PARAMETERS_ARE_INVALID_FORMAT = "PARAMETERS ARE INVALID FORMAT";
    public static final String STATE_IS_REQUIRED = "STATE IS REQUIRED";
    public static final String STATE_IS_INVALID_LENGTH = "STATE IS INVALID LENGTH";
    public static final String STATE_MUST_BE_ALPHABETICAL = "STATE MUST BE ALPHABETICAL";
    /**
     * The country family leaves out the word IS, so the name is COUNTRY_REQUIRED and not
     * COUNTRY_IS_REQUIRED. Naming varies between families, so look up the exact constant instead
     * of building its name from a pattern.
     */
    public static final String COUNTRY_REQUIRED = "COUNTRY REQUIRED";
    public static final String COUNTRY_INVALID_LENGTH = "COUNTRY INVALID LENGTH";
    public static final String COUNTRY_MUST_BE_ALPHABETICAL = "COUNTRY MUST BE ALPHABETICAL";
    public static final String MOBILE_NUMBER_IS_REQUIRED = "MOBILE NUMBER IS REQUIRED";
    public static final String MOBILE_NUMBER_IS_INVALID_LENGTH = "MOBILE NUMBER IS INVALID LENGTH";
    /**
     * The mobile number family checks for digits, so its third message is MUST_BE_NUMBER rather
     * than MUST_BE_ALPHABETICAL.
     */
    public static final String MOBILE_NUMBER_MUST_BE_NUMBER = "MOBILE NUMBER MUST BE NUMBER";
    public static final String ADDRESS_IS_REQUIRED = "ADDRESS IS REQUIRED";
    public static final String ADDRESS_IS_INVALID_LENGTH = "ADDRESS IS INVALID LENGTH";
    public static final String ADDRESS_MUST_BE_ALPHABETICAL = "ADDRESS MUST BE ALPHABETICAL";
    public static final String CITY_IS_REQUIRED = "CITY IS REQUIRED";
    public static final String CITY_IS_INVALID_LENGTH = "CITY IS INVALID LENGTH";
    public static final String CITY_MUST_BE_ALPHABETICAL = "CITY MUST BE ALPHABETICAL";
    public static final String SALUTATION_IS_REQUIRED = "SALUTATION IS REQUIRED";
    public static final String SALUTATION_IS_INVALID_LENGTH = "SALUTATION IS INVALID LENGTH";
    public static final String SALUTATION_MUST_BE_ALPHABETICAL = "SALUTATION MUST BE ALPHABETICAL";
    /**
     * The date format message is not tied to any field. REGISTRATION_DATE_IS_REQUIRED and the
     * activation date messages are declared separately.
     */
    public static final String INVALID_DATE_FORMAT = "INVALID DATE FORMAT";
    /**
     * The role family has its own ROLE_ALREADY_EXIST. A generic ALREADY_EXIST follows as a
     * distinct string, so the two do not compare equal.
     */
    public static final String ROLE_NAME_REQUIRED = "ROLE NAME REQUIRED";
    public static final String ROLE_NAME_INVALID_LENGTH = "ROLE NAME INVALID LENGTH";
    public static final String ROLE_NOT_FOUND = "ROLE NOT FOUND";
    public static final String ROLE_MUST_BE_ALPHABETICAL = "ROLE MUST BE ALPHABETICAL";
    public static final String ROLE_ALREADY_EXIST = "ROLE ALREADY EXIST";
    public static final String ALREADY_EXIST = "ALREADY EXIST";
    public static final String REGISTRATION_DATE_IS_REQUIRED = "REGISTRATION DATE IS REQUIRED";
    public static final String GENDER_IS_REQUIRED = "GENDER IS REQUIRED";
    public static final String GENDER_IS_INVALID_LENGTH = "GENDER IS INVALID LENGTH";
    public static final String GENDER_MUST_BE_ALPHABETICAL = "GENDER MUST BE ALPHABETICAL";
    public static final String EMAIL_ID_IS_INVALID = "EMAIL ID IS INVALID";
    public static final String USER_ID_IS_REQUIRED = "USER ID IS REQUIRED";
    /**
     * From here on, longer declarations wrap the value onto the next line. The value still matches
     * the constant's name word for word.
     */
    public static final String USER_ID_LENGTH_IS_INVALID =
            "USER ID LENGTH IS INVALID";
    public static final String USER_ID_IS_INVALID_FORMAT =
            "USER ID IS INVALID FORMAT";
    public static final String USER_ID_IS_ALREADY_EXIST =
            "USER ID IS ALREADY EXIST";
    public static final String EMAIL_ID_IS_REQUIRED = "EMAIL ID IS REQUIRED";
    public static final String EMAIL_ID_LENGTH_IS_INVALID =
            "EMAIL ID LENGTH IS INVALID";
    /**
     * The OID families only cover a missing value and a wrong length. No format message is
     * declared for user or role OIDs.
     */
    public static final String USER_OID_IS_REQUIRED = "USER OID IS REQUIRED";
    public static final String USER_OID_IS_INVALID_LENGTH =
            "USER OID IS INVALID LENGTH";
    public static final String ROLE_OID_IS_REQUIRED = "ROLE OID IS REQUIRED";
    public static final String ROLE_OID_LENGTH_IS_INVALID =
            "ROLE OID LENGTH IS INVALID";
    public static final String MODULE_IS_REQUIRED = "MODULE IS REQUIRED";
    public static final String MODULE_LENGTH_IS_INVALID =
            "MODULE LENGTH IS INVALID";
    /**
     * The floor, ward and floor code families each cover missing, length and format. Word order
     * differs, as in FLOOR_NAME_INVALID_FORMAT beside FLOOR_NAME_LENGTH_IS_INVALID.
     */
    public static final String FLOOR_NAME_IS_REQUIRED =
            "FLOOR NAME IS REQUIRED";
    public static final String FLOOR_NAME_LENGTH_IS_INVALID =
            "FLOOR NAME LENGTH IS INVALID";
    public static final String FLOOR_NAME_INVALID_FORMAT =
            "FLOOR NAME INVALID FORMAT";
    public static final String WARD_NAME_IS_REQUIRED =
            "WARD NAME IS REQUIRED";
    public static final String WARD_NAME_LENGTH_IS_INVALID =
            "WARD NAME LENGTH IS INVALID";
    public static final String WARD_NAME_INVALID_FORMAT =
            "WARD NAME INVALID FORMAT";
    public static final String FLOOR_CODE_IS_REQUIRED =
            "FLOOR CODE IS REQUIRED";
    public static final String FLOOR_CODE_LENGTH_IS_INVALID =
            "FLOOR CODE LENGTH IS INVALID";
    public static final String FLOOR_CODE_INVALID_FORMAT =
            "FLOOR CODE INVALID FORMAT";
    /**
     * The category family ends in FORMAT_IS_INVALID, while the procedures and bed name families
     * that follow end in IS_INVALID_FORMAT.
     */
    public static final String CATEGORY_IS_REQUIRED =
            "CATEGORY IS REQUIRED";
    public static final String CATEGORY_LENGTH_IS_INVALID =
            "CATEGORY LENGTH IS INVALID";
    public static final String CATEGORY_FORMAT_IS_INVALID =
            "CATEGORY FORMAT IS INVALID";
    public static final String PROCEDURES_IS_REQUIRED =
            "PROCEDURES IS REQUIRED";
    public static final String PROCEDURES_LENGTH_IS_INVALID =
            "PROCEDURES LENGTH IS INVALID";
    public static final String PROCEDURES_IS_INVALID_FORMAT =
            "PROCEDURES IS INVALID FORMAT";
    public static final String BED_NAME_IS_REQUIRED =
            "BED NAME IS REQUIRED";
    public static final String BED_NAME_LENGTH_IS_INVALID =
            "BED NAME LENGTH IS INVALID";
    public static final String BED_NAME_IS_INVALID_FORMAT =
            "BED NAME IS INVALID FORMAT";
    /**
     * Age uses MUST_BE_NUMERIC, as charge does further down, unlike the mobile number family's
     * MUST_BE_NUMBER.
     */
    public static final String AGE_IS_REQUIRED = "AGE IS REQUIRED";
    public static final String AGE_LENGTH_IS_INVALID =
            "AGE LENGTH IS INVALID";
    public static final String AGE_MUST_BE_NUMERIC =
            "AGE MUST BE NUMERIC";
    /**
     * Only the password length message sits here. PASSWORD_IS_REQUIRED is declared later, among
     * the authentication messages.
     */
    public static final String PASSWORD_LENGTH_IS_INVALID =
            "PASSWORD LENGTH IS INVALID";
    public static final String ITEM_IS_REQUIRED = "ITEM IS REQUIRED";
    public static final String ITEM_LENGTH_IS_INVALID =
            "ITEM LENGTH IS INVALID";
    public static final String ITEM_IS_INVALID_FORMAT =
            "ITEM IS INVALID FORMAT";
    public static final String CODE_IS_REQUIRED = "CODE IS REQUIRED";
    public static final String CODE_LENGTH_IS_INVALID =
            "CODE LENGTH IS INVALID";
    public static final String CODE_IS_INVALID_FORMAT =
            "CODE IS INVALID FORMAT";
    /**
     * ROOM_CHARGE_ITEM_IS_REQUIRED only covers a missing value. The charge family below it adds
     * length and numeric messages.
     */
    public static final String ROOM_CHARGE_ITEM_IS_REQUIRED =
            "ROOM CHARGE ITEM IS REQUIRED";
    public static final String CHARGE_IS_REQUIRED =
            "CHARGE IS REQUIRED";
    public static final String CHARGE_LENGTH_IS_INVALID =
            "CHARGE LENGTH IS INVALID";
    public static final String CHARGE_MUST_BE_NUMERIC =
            "CHARGE MUST BE NUMERIC";
    public static final String BED_TYPE_IS_REQUIRED =
            "BED TYPE IS REQUIRED";
    public static final String BED_TYPE_LENGTH_IS_REQUIRED =
            "BED TYPE LENGTH IS REQUIRED";
    public static final String BED_TYPE_IS_INVALID_FORMAT =
            "BED TYPE IS INVALID FORMAT";
    /**
     * The constant's name runs NAME and IS together, and its value does the same, so callers must
     * use the name exactly as written.
     */
    public static final String SPECIALITY_NAME_IS_REQUIRED =
            "SPECIALITY NAME IS REQUIRED";
    public static final String SPECIALITY_NAME_LENGTH_IS_INVALID =
            "SPECIALITY NAME LENGTH IS INVALID";
    public static final String SPECIALITY_NAMEIS_INVALID_FORMAT =
            "SPECIALITY NAMEIS INVALID FORMAT";

    public static final String ROOM_NAME_IS_REQUIRED =
            "ROOM NAME IS REQUIRED";
    public static final String ROOM_NAME_LENGTH_IS_INVALID =
            "ROOM NAME LENGTH IS INVALID";
    public static final String ROOM_NAME_IS_INVALID_FORMAT =
            "ROOM NAME IS INVALID FORMAT";
    public static final String MAINTENANCE_NAME_IS_REQUIRED =
            "MAINTENANCE NAME IS REQUIRED";
    public static final String MAINTENANCE_NAME_LENGTH_IS_INVALID =
            "MAINTENANCE NAME LENGTH IS INVALID";
    public static final String MAINTENANCE_NAME_IS_INVALID_FORMAT =
            "MAINTENANCE NAME IS INVALID FORMAT";
    public static final String ALERT_NAME_IS_REQUIRED =
            "ALERT NAME IS REQUIRED";
    public static final String ALERT_NAME_LENGTH_IS_INVALID =
            "ALERT NAME LENGTH IS INVALID";
    public static final String ALERT_NAME_IS_INVALID_FORMAT =
            "ALERT NAME IS INVALID FORMAT";

    /**
     * These messages cover client registration fields: client id, API key, authorized services, IP
     * addresses, data source and client type.
     */
    public static final String CLIENTID_INVALID_LENGTH =
            "CLIENTID INVALID LENGTH";
    public static final String CLIENT_APIKEY_INVALID_LENGTH =
            "CLIENT APIKEY INVALID LENGTH";
    public static final String AUTHORIZED_SERVICES_INVALID_LENGTH =
            "AUTHORIZED SERVICES INVALID LENGTH";
    public static final String AUTH_IPADDRESSES_INVALID_LENGTH =
            "AUTH IPADDRESSES INVALID LENGTH";
    public static final String AUTH_DATASOURCE_INVALID_LENGTH =
            "AUTH DATASOURCE INVALID LENGTH";
    /**
     * This value ends with a space, so an exact string comparison must include that space to
     * match.
     */
    public static final String CLIENT_TYPE_INVALID_LENGTH =
            "CLIENT TYPE INVALID LENGTH ";
    public static final String CLIENTID_IS_REQUIRED =
            "CLIENTID IS REQUIRED";
    public static final String CLIENTTYPE_IS_REQUIRED =
            "CLIENTTYPE IS REQUIRED";
    public static final String AUTH_DATASOURCE_IS_REQUIRED =
            "AUTH DATASOURCE IS REQUIRED";
    public static final String CLIENT_CREATED_ON_IS_REQUIRED =
            "CLIENT CREATED ON IS REQUIRED";
    public static final String CLIENT_EXPIRED_ON_IS_REQUIRED =
            "CLIENT EXPIRED ON IS REQUIRED";
    /**
     * The activation and inactivation messages cover a date that must be in the future and a date
     * that is missing, for each of the two dates.
     */
    public static final String ACTIVATION_DATE_SHOULD_BE_FUTURE =
            "ACTIVATION DATE SHOULD BE FUTURE";
    public static final String INACTIVATION_DATE_SHOULD_BE_FUTURE =
            "INACTIVATION DATE SHOULD BE FUTURE";
    public static final String ACTIVATION_DATE_IS_REQUIRED =
            "ACTIVATION DATE IS REQUIRED";
    public static final String INACTIVATION_DATE_IS_REQUIRED =
            "INACTIVATION DATE IS REQUIRED";

    public static final String ALLIED_CHARGES_IS_REQUIRED =
            "ALLIED CHARGES IS REQUIRED";
    public static final String ALLIED_CHARGES_LENGTH_IS_INVALID =
            "ALLIED CHARGES LENGTH IS INVALID";
    public static final String ALLIED_CHARGES_IS_INVALID_FORMAT =
            "ALLIED CHARGES IS INVALID FORMAT";
    public static final String SUBCATEGORY_IS_REQUIRED =
            "SUBCATEGORY IS REQUIRED";
    /**
     * From here on, the messages report authentication, authorization and token outcomes rather
     * than field validation.
     */
    public static final String AUTHENTICATION_FAILED =
            "AUTHENTICATION FAILED";
    public static final String PERMISSION_DENIED =
            "PERMISSION DENIED";
    public static final String USERNAME_OR_PASSWORD_IS_INVALID =
            "USERNAME OR PASSWORD IS INVALID";
    public static final String AUTHORITIES_NOT_FOUND =
            "AUTHORITIES NOT FOUND";
    /**
     * SERVICE_IS_DENIED_FOR_IPADDRESS and the later SERVICE_DENIED_FOR_IPADDRESS hold different
     * text, as do SERVICE_IS_DENIED and SERVICE_DENIED. They are not interchangeable when
     * matching.
     */
    public static final String SERVICE_IS_DENIED_FOR_IPADDRESS =
            "SERVICE IS DENIED FOR IPADDRESS";
    public static final String SERVICE_IS_DENIED =
            "SERVICE IS DENIED";
    public static final String USERNAME_IS_REQUIRED =
            "USERNAME IS REQUIRED";
    public static final String PASSWORD_IS_REQUIRED =
            "PASSWORD IS REQUIRED";
    /**
     * ACCOUNT_IS_EXPIRED holds "ACCOUNT IS EXPIRED", which differs from USER_ACCOUNT_EXPIRED
     * below, so the two never compare equal.
     */
    public static final String ACCOUNT_IS_EXPIRED =
            "ACCOUNT IS EXPIRED";
    public static final String BAD_CREDENTIALS =
            "BAD CREDENTIALS";
    public static final String USER_ACCOUNT_LOCKED =
            "USER ACCOUNT LOCKED";
    public static final String USER_DISABLED =
            "USER DISABLED";
    public static final String USER_ACCOUNT_EXPIRED =
            "USER ACCOUNT EXPIRED";
    public static final String USER_CREDENTIALS_EXPIRED =
            "USER CREDENTIALS EXPIRED";
    /**
     * TOKEN_NOT_FOUND and INVALID_TOKEN are separate messages from TOKEN_IS_EXPIRED at the end of
     * the class.
     */
    public static final String TOKEN_NOT_FOUND =
            "TOKEN NOT FOUND";
    public static final String INVALID_TOKEN =
            "INVALID TOKEN";
    public static final String SERVICE_DENIED_FOR_IPADDRESS =
            "SERVICE DENIED FOR IPADDRESS";
    public static final String SERVICE_DENIED =
            "SERVICE DENIED";
    public static final String CLIENT_CONTRACT_EXPIRED =
            "CLIENT CONTRACT EXPIRED";
    /**
     * Like the client type length message, this value ends with a trailing space, which any exact
     * comparison must include.
     */
    public static final String APIKEY_EXPIRED =
            "APIKEY EXPIRED ";
    public static final String SERVICE_INVOKING_ERROR =
            "SERVICE INVOKING ERROR";
    /**
     * Client id and API key each have a separate invalid message, apart from the length messages
     * in the client registration group.
     */
    public static final String INVALID_CLIENTID =
            "INVALID CLIENTID";
    public static final String INVALID_APIKEY =
            "INVALID APIKEY";
    public static final String TOKEN_IS_EXPIRED =
            "TOKEN IS EXPIRED";
}
