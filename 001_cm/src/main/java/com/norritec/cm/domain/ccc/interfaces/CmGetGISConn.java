package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.support.context.DirectConnections;
import com.norritec.base.support.context.HostSettings;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * To get the list of account Ids from GIS
 */
public class CmGetGISConn {
	/**
	 * Static, so one connection is shared by all instances, and getDTCode uses whichever one was
	 * opened last.
	 */
	static Connection con=null;
	CallableStatement proc =null;
	ResultSet rs=null;
	
	public static Connection getGISconnInput(String sName,String PNumber,String sIdname,String uName,String pWord)
	{	
		 try{
			  String localUrl = HostSettings.get("gis.db.url", null);
			  if (localUrl != null) return con = DirectConnections.open(localUrl);
			  Class.forName("oracle.jdbc.driver.OracleDriver");
			
			  String serverName = sName.trim();
			  String portNumber = PNumber.trim();
			  String sid = sIdname.trim();
			  String url = "jdbc:oracle:thin:@"+serverName+":"+portNumber+":"+sid;
			  String username = uName.trim();
			  String password = pWord.trim();
			  con = DriverManager.getConnection(url,username,password);	
			 
			return con;
					
		 }
		 catch(Exception e)
		 {
			 // On failure the stack trace is printed and the error is passed on, so getDTCode calls
			 // no procedure on an earlier connection.
			 e.printStackTrace();
			 con = null;
			 throw (e instanceof RuntimeException) ? (RuntimeException) e : new IllegalStateException(e);
		 }
	}
	
	/**
	 * Calls the GIS procedure and returns the values of the first column of
	 * the returned cursor.
	 */
	public List<String> getDTCode(String discom,String synergyId,String assetType )
	{
		List<String> dtCodeList = new ArrayList<String>();
		// With no open connection the procedure is not called and an empty list is returned.
		if(con!=null){
		try {
			proc = con.prepareCall("{call sp_get_consumer_accountids(?,?,?,?)}");
			proc.setString(1, discom);
			proc.setString(2, synergyId);
			proc.setString(3, assetType);
			// Parameter 4 is an Oracle ref cursor; only column 1 of each row is read, as toString.
			proc.registerOutParameter(4, oracle.jdbc.OracleTypes.CURSOR);
			proc.execute();
			rs = (ResultSet) proc.getObject(4);
			if(rs!=null)
			{
				int i=0;
				while(rs.next()){
					Object obj = rs.getObject(1);
					dtCodeList.add(obj.toString());
					i++;
				}
			}
		
			
		} catch (Exception e) {
			// Errors are printed and passed on, so no partial list is returned as complete.
			e.printStackTrace();
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		} finally {
			try { if(rs!=null) rs.close(); } catch (Exception e) { e.printStackTrace(); }
			try { if(proc!=null) proc.close(); } catch (Exception e) { e.printStackTrace(); }
			rs = null;
			proc = null;
		}
			
		}
	return dtCodeList;	
		
	}

}
