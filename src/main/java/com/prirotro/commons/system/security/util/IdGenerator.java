package com.prirotro.commons.system.security.util;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import org.hibernate.dialect.Dialect;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.id.TableHiLoGenerator;
import org.hibernate.type.LongType;
import org.hibernate.type.Type;

/**
 * Generates String oids: this installation's id, read from the install_id column of the seed
 * table, followed by a hi/lo number whose hi value the same table keeps (parameters table, column
 * and max_lo, as TableHiLoGenerator takes them).
 */
public class IdGenerator extends TableHiLoGenerator {

	/**
	 * The column of the seed table that holds the installation's id.
	 */
	public static final String INSTALL_ID = "install_id";

	private String installIdQuery;

	private String installId;

	@Override
	public void configure(Type type, Properties params, Dialect dialect) {
		// the hi/lo number is a long, whatever the type of the oid
		super.configure(LongType.INSTANCE, params, dialect);
		installIdQuery = "select " + params.getProperty(INSTALL_ID) + " from " + params.getProperty(TABLE);
	}

	@Override
	public synchronized Serializable generate(SessionImplementor session, Object obj) {
		if (installId == null) {
			try (Statement statement = session.connection().createStatement();
					ResultSet resultSet = statement.executeQuery(installIdQuery)) {
				resultSet.next();
				installId = resultSet.getString(1);
			} catch (SQLException e) {
				throw session.getFactory().getSQLExceptionHelper().convert(e, "could not read the install id",
						installIdQuery);
			}
		}
		return installId + super.generate(session, obj);
	}

}
