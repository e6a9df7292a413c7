/*
 * Opens a JDBC connection from the URL in host setting "util.db.url", which defaults to an Oracle
 * thin URL. H2 URLs are passed to DirectConnections. Any other URL loads the Oracle driver and
 * connects through DriverManager. Driver and connection failures reach callers as unchecked
 * IllegalStateException.
 */
package com.norritec.cm.domain.util;

import com.norritec.base.support.context.DirectConnections;
import com.norritec.base.support.context.HostSettings;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Util {
	
		public static Connection getConnection (){
		
		String acct = null;
		String said = null;
		String username  = "";
		String password = "";
		Statement stmt = null;
	    Connection con = null;
	    ResultSet rs = null;
	    String strUrl = HostSettings.get("util.db.url", "jdbc:oracle:thin:@(DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=db-host.example)(PORT=1521))(LOAD_BALANCE=YES)(FAILOVER=YES)(CONNECT_DATA=(SERVER=DEDICATED)(SERVICE_NAME=ccbprod)))");
		
			try {
				// An H2 URL returns here, before the Oracle driver is loaded, so the Oracle driver
				// is only needed for non-H2 URLs.
				if (strUrl.startsWith("jdbc:h2:")) return DirectConnections.open(strUrl);
				Class.forName("oracle.jdbc.driver.OracleDriver");
				
				// Credentials are the empty strings set above, so any login must come from the URL
				// or the driver.
				con = DriverManager.getConnection(strUrl, username, password);
			
			} catch (SQLException e) {
				// Wrapping the checked exceptions lets callers use the method without a throws
				// clause.
				throw new IllegalStateException("Unable to open database connection", e);
			} catch (ClassNotFoundException e) {
				
				throw new IllegalStateException("Database driver not available", e);
			}		
		return con;
		}

}
