/*
 * Runs a multithreaded batch that selects trust-read records and bills each record's account
 * through a service script. getJobWork builds one query from the filterMode, statFlag and optional
 * sdoId or billCycCd parameters. It turns every returned TRUST_READ_ID into a ThreadWorkUnit and
 * hands the list to the framework. Each worker takes one unit, reads the account from the
 * trust-read entity and invokes the CMTRUSTRD script with flag BILLACCOUNT. On an exception flag
 * or a thrown error, the worker sets the row to status E with the error text, filtered on the same
 * statFlag the job selected with.
 */
package com.norritec.cm.domain.billing.batch;

import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.StandardCommitStrategy;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.cm.domain.billing.trustRead.CmTrustRead_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;

public class CmTrustReadBillingBatch extends CmTrustReadBillingBatch_Gen {
	private static Logger logger = LoggerFactory.getLogger(CmTrustReadBillingBatch.class);


	@Override
	public JobWork getJobWork() {

		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		ThreadWorkUnit threadworkunit = null;

		PreparedStatement preparedStatement = null;
		QueryIterator<SQLResultRow> iterator = null;
		StringBuffer query = new StringBuffer();
		String filterMode = null;
		String statFlg = null;
		String billCycCd = null;
		String sdoCode = null;
		
		// filterMode is trimmed before matching, so " SDO " also selects the SDO branch; statFlag
		// is used as given.
		filterMode = getParameters().getFilterMode().trim();
		statFlg = getParameters().getStatFlag();
		
		logger.info("FilterMode "+filterMode);

		if (filterMode.equalsIgnoreCase("SDO")) {
			sdoCode = getParameters().getSdoId();
			
			query.append(" SELECT /*+ PARALLEL(40)*/    TRUST_READ_ID ");
			query.append(" FROM CISADM.CM_TRUST_READ WHERE SDO_ID = :sdoId");
			query.append(" AND STATUS_FLG = :statFlg");
		}
		
		if (filterMode.equalsIgnoreCase("BILLCYCLE")) {
			billCycCd = getParameters().getBillCycCd();
			
			query.append(" SELECT /*+ PARALLEL(40)*/   TRUST_READ_ID ");
			query.append(" FROM CISADM.CM_TRUST_READ WHERE BILL_CYC_CD = :billCycCd");
			query.append(" AND STATUS_FLG = :statFlg");
		}
		
		if (filterMode.equalsIgnoreCase("STATFLG")) {
			query.append(" SELECT /*+ PARALLEL(40)*/   TRUST_READ_ID  ");
			query.append(" FROM CISADM.CM_TRUST_READ WHERE STATUS_FLG = :statFlg ");
		}

		
		logger.info("Query "+query.toString());

		
		try {
			preparedStatement = null;

			preparedStatement = createPreparedStatement(query.toString());
			// The bound names follow the same mode branches as the SQL text above, so each mode
			// binds exactly the placeholders its query contains.
			if (filterMode.equalsIgnoreCase("SDO")) {
				preparedStatement.bindString("sdoId", sdoCode, "SDO_ID");
				preparedStatement.bindString("statFlg", statFlg, "STATUS_FLG");
			} else if (filterMode.equalsIgnoreCase("BILLCYCLE")) {
				preparedStatement.bindString("billCycCd", billCycCd, "BILL_CYC_CD");
				preparedStatement.bindString("statFlg", statFlg, "STATUS_FLG");
			} else if (filterMode.equalsIgnoreCase("STATFLG")) {
				preparedStatement.bindString("statFlg", statFlg, "STATUS_FLG");
			}
			iterator = preparedStatement.iterate();

			while (iterator.hasNext()) {
				SQLResultRow row = iterator.next();
								
				threadworkunit = new ThreadWorkUnit();
				// The ID value is read as text and wrapped in a CmTrustRead_Id; executeWorkUnit
				// casts the primary ID back to this type.
				threadworkunit.setPrimaryId(new CmTrustRead_Id(row.get("TRUST_READ_ID").toString()));
				threadWorkUnitList.add(threadworkunit);
			}
		} catch (Exception e) {
			logger.error("Exception from getJobWork -  " + e.getMessage());
			// The exception is logged and rethrown unchanged, so the job does not go on with a
			// partial list, and the finally block still closes the iterator and statement.
			throw e;
		} finally {
			if (notNull(iterator)) {
				iterator.close();
			}
			if (notNull(preparedStatement)) {
				preparedStatement.close();
			}
		}
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	// Getter Method for ThreadWorker Class
	public Class<CmTrustReadBillingBatchWorker> getThreadWorkerClass() {
		return CmTrustReadBillingBatchWorker.class;
	}


	/**
	 * Processes one trust read per executeWorkUnit call, reading parameters through the
	 * ThreadParameters view of the same submission parameters the job used.
	 */
	public static class CmTrustReadBillingBatchWorker
			extends CmTrustReadBillingBatch_Gen.CmTrustReadBillingBatchWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			// Work units run under StandardCommitStrategy; executeWorkUnit itself never issues a
			// commit.
			return new StandardCommitStrategy(this);
		}

		/**
		 * A failed service call is not thrown but recorded on the row as status E. A failing
		 * update rethrows.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {

			logger.info("||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||");
			
			String acctId = null;
			String statFlag = null;
			
			String errorMsg = null;
			String errorCode = null;
			String excpFlg = null;
			
			
			PreparedStatement preparedStatement = null;
			StringBuffer query = new StringBuffer();
			SQLResultRow row = null;
	

			// Primary ID for a batch is being passed through the Thread
			CmTrustRead_Id trustReadId = (CmTrustRead_Id) unit.getPrimaryId();
			// The account ID is taken from the entity the ID refers to and trimmed, because it is
			// later bound into the update's ACCT_ID filter.
			acctId = trustReadId.getEntity().getAccountId().trim();
			String trustReadIdVal =  trustReadId.getIdValue().trim();

			logger.info("Trust Read Id "+trustReadIdVal);
			logger.info("Account Id "+acctId);

			try {

				logger.info("Calling Service Script");

				ServiceScriptInstance srInstance = null;
				ServiceScriptDispatcher srDispatcher = null;

				// The script inputs are the account, the trust-read ID and the fixed flag
				// BILLACCOUNT, each set by path before invoke.
				srInstance = ServiceScriptInstance.create("CMTRUSTRD");
				srInstance.getFieldAndMDForPath("input/acctId").setValue(acctId);
				srInstance.getFieldAndMDForPath("input/trustReadId").setValue(trustReadIdVal);
				srInstance.getFieldAndMDForPath("input/flag").setValue("BILLACCOUNT");

				logger.info("Invoking SSS");
				ServiceScriptDispatcher.invoke(srInstance);
				logger.info("After SS");
				logger.info(statFlag);

				// Only Y, in any case, counts as an exception; any other value of output/excpFlg
				// leads to status C.
				excpFlg = srInstance
						.getFieldAndMDForPath("output/excpFlg")
						.getValue().toString();
				
				if(excpFlg.equalsIgnoreCase("Y")) {
					
					statFlag="E";
					
					// errorCode and excpMsg are read only on the exception path; on status C both
					// stay null.
					errorCode = srInstance
							.getFieldAndMDForPath("output/errorCode")
							.getValue().toString();
					
					
					errorMsg = srInstance
							.getFieldAndMDForPath("output/excpMsg")
							.getValue().toString();
					
					logger.info("Status Flag"+statFlag);
					logger.info("Error Code"+errorCode);
					logger.info("Error Message"+errorMsg);
					
				}
				else	
				statFlag="C";
				
				logger.info("Status Flag"+statFlag);
				
			} catch (Exception e) {
				

				logger.error("Exception from thread " + e.getLocalizedMessage() + "for acct_id: " + acctId);
				// Any exception from the script call ends here as status E with code D-01 and the
				// exception's message, so the unit still reaches the update instead of failing.
				statFlag="E";
				errorMsg = e.getLocalizedMessage();
				errorCode = "D-01";

			}

			finally {

				if (notNull(preparedStatement)) {
					preparedStatement.close();
				}
			}

			// Only status E writes to the table; status C leaves the row unchanged and the method
			// returns true below.
			if (statFlag.equalsIgnoreCase("E")) {

				if (notNull(errorMsg)) {
					// Colons, semicolons, single quotes and hash signs are removed, so "Code: A;
					// it's #1" becomes "Code A its 1".
					errorMsg = errorMsg.replaceAll(":", "");
					errorMsg = errorMsg.replaceAll(";", "");
					errorMsg = errorMsg.replaceAll("'", "");
					errorMsg = errorMsg.replaceAll("#", "");
				}
				logger.info(errorMsg);
				
				
				try {

					preparedStatement = null;
										
					query.delete(0, query.toString().length());	
					query.append("UPDATE CISADM.CM_TRUST_READ SET STATUS_FLG='E', BILL_DTTM=SYSDATE,");
					query.append(" EXCP_MSG=");

					// With a message, EXCP_MSG and ERROR_CODE become bound parameters. Without
					// one, EXCP_MSG is written as null and ERROR_CODE keeps its current value.
					if (notNull(errorMsg)) {
						query.append(" :EXCP_MSG, ERROR_CODE = :ERROR_CODE  "); 
					} else
						query.append(" null ");
					
					query.append(" where STATUS_FLG=:STATUS_FLG AND ACCT_ID=:ACCT_ID and TRUST_READ_ID=:TRUST_READ_ID ");
					logger.info("Query: " + query.toString());

					preparedStatement = createPreparedStatement(query.toString()); 
					// STATUS_FLG is bound to the job's statFlag, so the update touches the row
					// only while it still has the status it was selected with; BILL_DTTM takes the
					// database SYSDATE.
					preparedStatement.bindString("STATUS_FLG", getParameters().getStatFlag(), "STATUS_FLG");
					preparedStatement.bindString("ACCT_ID", acctId, "ACCT_ID");
					preparedStatement.bindString("TRUST_READ_ID", trustReadIdVal, "TRUST_READ_ID");


					// These binds happen only when the matching placeholders were appended above.
					if (notNull(errorMsg)) {
						preparedStatement.bindString("EXCP_MSG", errorMsg, "EXCP_MSG");
						preparedStatement.bindString("ERROR_CODE", errorCode, "ERROR_CODE");
					}

					preparedStatement.executeUpdate();
					logger.info("Update Successful");
					return true;

				} catch (Exception e) {
					logger.error("Exception from insertion and updation block " + e.getLocalizedMessage() + " for acct_id: " + acctId);
					// An update failure is rethrown, unlike a script failure, so this work unit
					// fails.
					throw e;
				} finally {

					if (notNull(preparedStatement)) {
						preparedStatement.close();
					}
				}
			} // If

			// Every path through this method that does not throw returns true.
			return true;

		}

	}
}
