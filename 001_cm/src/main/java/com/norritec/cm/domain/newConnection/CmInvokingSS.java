/*
 * Batch job that runs a configured service script once for each staged row in cm_nc_mob_stg.
 * getJobWork selects rows matching the status job parameter that have a non-blank wss_status, and
 * turns each row into a work unit keyed by user ID and carrying the app ID. Each Worker then
 * passes that app ID to the script named by the serviceScriptName parameter. On any exception the
 * worker writes a remark back to the staged row instead of failing. Parameters come from
 * CmInvokingSS_Gen and are available once the framework has set the submission parameters.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Element;

public class CmInvokingSS extends CmInvokingSS_Gen {

	private final static Logger logger = LoggerFactory.getLogger(CmInvokingSS.class);

  /**
   * Doubles single quotes so the value can be placed inside an SQL string literal.
   */
  private static String escapeSqlLiteral(String value) {
	  // A null value stays null; otherwise each quote is doubled, so a'b becomes a''b and the
	  // quote stays inside the surrounding literal.
	  return value == null ? null : value.replace("'", "''");
  }

  @Override
  public JobWork getJobWork() {
	  String status = this.getParameters().getStatus();
	  // fetch app ID and user ID of staged rows with the given status and a WSS status
	  PreparedStatement preparedStatement = createPreparedStatement("Select app_id,user_id from cisadm.cm_nc_mob_stg where status='"+escapeSqlLiteral(status)+"' and trim(wss_status) is not  null" );
	  logger.info("after preparedStatement");
	  List<SQLResultRow> sqlRowList = preparedStatement.list();
	  logger.info("after getting list");
	  List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>(); 
	  Iterator<SQLResultRow> itr = sqlRowList.iterator();
	  logger.info("List Size : " + sqlRowList.size());
	  while(itr.hasNext()){
		  SQLResultRow row = itr.next();
		  // Both columns are trimmed before use, so a null in either column throws here and ends
		  // job-work creation.
		  String appId = row.getString("APP_ID").trim();
		  String userId = row.getString("USER_ID").trim();
		  User_Id user = new User_Id(userId);
		  ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		  // Each selected row adds its own unit, so a user with two staged rows gets two units.
		  // The APP_ID supplemental key must match the one executeWorkUnit reads back.
		  threadWorkUnit.setPrimaryId(user);
		  threadWorkUnit.addSupplementalData("APP_ID", appId);
		  threadWorkUnitList.add(threadWorkUnit); 
		  threadWorkUnit = null;
		  row = null;
		  
	  }
	  logger.info("outside while");
	  // The statement is closed only after every row has been turned into a work unit.
	  preparedStatement.close();
	  preparedStatement = null;
	  sqlRowList = null;
	  logger.info("Ending in getJobWork() method");
	    return createJobWorkForThreadWorkUnitList(threadWorkUnitList); 
	    
  }

  @Override
  public Class<Worker> getThreadWorkerClass() {
    // The framework instantiates this Worker class to run the units built by getJobWork.
    return Worker.class;
  }

  /**
   * Worker class for {@link CmInvokingSS}.
   *
   */
  public static class Worker extends CmInvokingSS_Gen.CmInvokingSSWorker_Gen {

    /**
     * Each unit commits on its own, so a later failing unit cannot roll back the script run or
     * remark update of an earlier one.
     */
    @Override
    public ThreadExecutionStrategy createExecutionStrategy() {
        // Commits after every unit of work
        return new CommitEveryUnitStrategy(this);
    }
    

    @Override
    public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
    logger.info("into execute work unit");

Object primaryId = unit.getPrimaryId();

      primaryId.toString();
      String appId = (String)unit.getSupplementallData("APP_ID");
    logger.info("app id :" + appId);
    

      try{

      PreparedStatement stmt = createPreparedStatement("Select * from cisadm.cm_nc_mob_stg where app_id = '"+escapeSqlLiteral(appId)+"'");
      logger.info("execute work unit stmt");
      SQLResultRow row = stmt.firstRow();
      logger.info("after fetching first row");

      // The script name comes from the serviceScriptName job parameter and is trimmed. The script
      // receives the app ID as an appId element added to its data.
      ServiceScriptInstance newConnectionSS = ServiceScriptInstance.create(this.getParameters().getServiceScriptName().trim());
      Element newConSSElem = newConnectionSS.getElement();
      
      newConSSElem.addElement("appId").setText(appId);

      ServiceScriptDispatcher.invoke(newConnectionSS);
	logger.info("after invoking SS");

      }
	catch(Exception e){
	logger.info("Exception Caught " + e.getMessage());
	// A null message falls back to e.toString(). The text is split on newlines and the sixth line
	// (index 5) is kept when there are more than five. For example, a seven-line message stores
	// its sixth line, while a three-line message is stored whole.
	String message = e.getMessage() == null ? e.toString() : e.getMessage();
	String[] msg = message.split("\\n");				
	String remark = msg.length > 5 ? msg[5] : message;
	logger.info("Exception Message" + e.getLocalizedMessage());
	logger.info("Exception Message" + e.getCause());
	// The remark is written to every staged row with this app ID.
	PreparedStatement stmt = createPreparedStatement("update cisadm.cm_nc_mob_stg set remarks = '"+escapeSqlLiteral(remark)+"' where app_id = '"+escapeSqlLiteral(appId)+"'");
  
      stmt.executeUpdate();

		}
      // True is returned even after an exception, so the framework treats the unit as done and
      // moves on to the next.
      return true;
    }
	
  }
}
