package com.norritec.cm.domain.ccc.businessService;

import com.norritec.base.support.context.DirectConnections;
import com.norritec.base.support.context.HostSettings;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * The connection is static, so every instance shares the one opened by getGISconnInput. getDTCode
 * returns an empty list while none exists.
 */
public class CmGetGISConn {
	static Connection con = null;
	CallableStatement proc=null;
	ResultSet rs = null;
	
	public static Connection getGISconnInput(String sName, String PNumber, String sIdname, String uName, String pWord) {
		try {
			String localUrl = HostSettings.get("gis.db.url", null);
			if (localUrl != null) return con = DirectConnections.open(localUrl);
			Class.forName("oracle.jdbc.driver.OracleDriver");
			String ServerName = sName.trim();
			String PortNumber = PNumber.trim();
			String SID = sIdname.trim();
			String url = "jdbc:oracle:thin:@"+ServerName+":"+PortNumber+":"+SID;
			String username = uName.trim();
			String password = pWord.trim();
			con = DriverManager.getConnection(url,username,password);
			}catch(Exception e){ e.printStackTrace();
			con = null;
			throw (e instanceof RuntimeException) ? (RuntimeException) e : new IllegalStateException(e);}
			return con;
	}
	
	public List<String> getDTCode(String Discom, String SYnegyID, String AssetType) throws SQLException { 
		List<String> dtCodeList = new ArrayList<String>();
		if(con!=null)
		{
		  try{
					
					proc=con.prepareCall("{call sp_get_consumer_accountids(?,?,?,?)}");
					// Passing values to the procedure
					proc.setString(1, Discom);
					proc.setString(2, SYnegyID);
					proc.setString(3, AssetType);
					proc.registerOutParameter(4, -10); // Oracle cursor type; get the output getting back from the procedure
					proc.execute();
					rs = (ResultSet)proc.getObject(4); //The fourth parameter is registered as a CURSOR type and getObject method is invoked to retrieve the result set for the cursor
					
					//Iterate through the resultset to retreive the DT values
					if(rs != null) 
					{
					   int i = 0;
					   while (rs.next()) 
					   {	
					    Object obj = rs.getObject(1);
					    // Only the first column of each row is collected, as a string.
					    dtCodeList.add(obj.toString());
					    i++;
					   }
					 }
					
				}catch(Exception e){ e.printStackTrace();
				con.close();
				throw e;}
				finally{
					// The shared connection is closed after every call, so each getDTCode must
					// follow its own getGISconnInput.
					if(con!=null)
						con.close();
				}
		}
		 return dtCodeList;
	}
}
