/*
 * Page maintenance service that removes a field activity and its dependent rows for a load change.
 * change takes the FA_ID from the incoming element and runs eleven deletes in turn, each with its
 * own prepared statement bound to that id, ending with the CI_FA row itself. read returns a
 * structure holding only the id remembered from the last change. A failure in any delete is logged
 * and reported as an error instead of being thrown.
 */
package com.norritec.cm.domain.loadChange;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmMaintainFALoadChange
  extends CmMaintainFALoadChange_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmMaintainFALoadChange.class);
	/**
	 * Instance state shared by change and read. It is null until change runs, then holds the FA_ID
	 * it last processed.
	 */
	private  String faId =null;
	
	/**
	 * Builds a fresh element with only FA_ID set. No database read takes place, so the value is
	 * whatever change stored, or null.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.info("*** START TimeStamp- read(dataElement) ***"+getSystemDateTime().getTime());
		DataElement root = new DataElement();
		root.put(STRUCTURE.FA_ID,faId);

		logger.info("*** END TimeStamp- read(dataElement) ***"+getSystemDateTime().getTime());
		return root;
	}
	

	protected void change(DataElement dataElement) throws ApplicationError {

		logger.info("*** START TimeStamp- change(dataElement) ***"+getSystemDateTime().getTime());

		// The id is kept in the field so that a later read can return it.
		faId= dataElement.get(STRUCTURE.FA_ID);		
		PreparedStatement preparedStatement = null;
		// One buffer is reused for all eleven statements. It is emptied after each execute so that
		// the next append starts from a blank query.
		StringBuffer query = new StringBuffer();
		logger.info("faId: " + faId);
		try{
			
		query.append(" delete from CI_FA_CHAR "
				+ " where FA_ID=:faId "); 
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		query.append(" delete from CI_FA_K "
				+ " where FA_ID=:faId "); 
		// Each previous statement is closed before the variable is reassigned, so at most one
		// statement is open at a time.
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		query.append(" delete from CI_FA_LOG "
				+ " where FA_ID=:faId "); 
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		query.append(" delete from CI_FA_STAGE_UP "
				+ " where FA_ID=:faId "); 
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		query.append(" delete from CI_FA_STEP "
				+ " where FA_ID=:faId "); 
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		query.append(" delete from CI_FA_STGUP_CHAR "
				+ " where FA_ID=:faId "); 
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		query.append(" delete from CI_FA_STGUP_EXC "
				+ " where FA_ID=:faId "); 
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		query.append(" delete from CI_FA_STP_STGUP "
				+ " where FA_ID=:faId "); 
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		query.append(" delete from CI_SA_SP_FA "
				+ " where FA_ID=:faId "); 
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		query.append(" delete from CM_EST_STG_UP "
				+ " where FA_ID=:faId "); 
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();
		query.delete(0, query.toString().length());
		
		// The CI_FA row is deleted last, after every other table keyed by the same FA_ID has been
		// cleared.
		query.append(" delete from CI_FA "
				+ " where FA_ID=:faId "); 
		preparedStatement.close();
		preparedStatement = null;
		preparedStatement = createPreparedStatement(query.toString());
		preparedStatement.bindString("faId", faId, "FA_ID");
		preparedStatement.execute();

		} catch (Exception e) {
			logger.error(e.getMessage());
			addError(MessageRepository.customMessage(e.getMessage(),
					" ", " ", " ", " "));
		} finally {
			// Closes the last statement opened, whether the run finished or stopped part way.
			if (notNull(preparedStatement))
				preparedStatement.close();
		}
		
		logger.info("*** END TimeStamp- updateCampaign(dataElement) ***"+getSystemDateTime().getTime());

	}
	


}
