/*
 * Deletes the staging rows whose active status flag is 'Y'. getJobWork counts those rows through
 * an entity query only to print the total. It then hands the framework a list holding one empty
 * work unit, so the worker runs once. That run issues a single SQL DELETE on the session's JDBC
 * connection with auto-commit switched on, and afterwards puts the connection's earlier
 * auto-commit mode back.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.cm.domain.sdochangestg.Sdochangestg;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Batch to delete the records flagged 'Y' from table CM_SDOCHG_STG
 * 
 */
public class CmSdoBatDeleteRecord extends CmSdoBatDeleteRecord_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmSdoBatDeleteRecord.class);

	@Override
	public JobWork getJobWork() {
		logger.info("################################## Inside getJobWork() method.");
		Query<Sdochangestg> query = createQuery("from Sdochangestg sdoch where sdoch.actstflg=:actflg");
		query.bindStringProperty("actflg", Sdochangestg.properties.actstflg, "Y");
		// The count is only printed. With zero matches, the single unit is still created and the
		// delete simply removes no rows.
		long querySize = query.listSize();
		System.out.println("############################ Total No. of Rows to be Deleted from the table CM_SDOCHG_STG are : " + querySize);
		// A single work unit: the worker deletes all rows in one statement
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		ArrayList<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
		threadWorkUnitList.add(threadWorkUnit);
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	/**
	 * Return the class to use for the worker instances.
	 */
	@Override
	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	public static class Worker extends CmSdoBatDeleteRecordWorker_Gen {

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * @return always true.
		 */
		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info(" ########################## Inside executeWorkUnit() method.");

			// The cast to FrameworkSession is what gives access to the underlying JDBC connection
			// used for the raw DELETE.
			FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
			logger.info("*** session " + session);
			Connection con = session.getConnection();
			logger.info("*** conn " + con);
			Statement statement = null;
			// Boxed so that null means the mode was never read; if getAutoCommit throws, the
			// finally block leaves the mode untouched.
			Boolean previousAutoCommit = null;
			try {
				previousAutoCommit = con.getAutoCommit();
				// With auto-commit on, JDBC commits the DELETE as soon as it completes rather than
				// waiting on the surrounding unit's commit.
				con.setAutoCommit(true);
				// 1. Create Statement Object
				statement = con.createStatement();
				// 2. Create SQL Statement
				String query = "Delete from CM_SDOCHG_STG  where ACT_ST_FLG='Y'";
				// 3. Execute statement
				long numberOfRowsDeleted = statement.executeUpdate(query);
				logger.info("############################## Total rows deleted from the table CM_SDOCHG_STG are : " + numberOfRowsDeleted);

			} catch (SQLException e) {
				e.printStackTrace();
				// Wrapped as unchecked so the failure leaves executeWorkUnit after the finally
				// block has closed the statement and restored the mode.
				throw new RuntimeException(e);
			} finally {
				if (statement != null) {
					try {
						statement.close();
					} catch (SQLException sqlExp) {
						sqlExp.printStackTrace();
					}
				}
				// Restores the mode read before the delete, because the connection belongs to the
				// shared framework session.
				if (previousAutoCommit != null) {
					try {
						con.setAutoCommit(previousAutoCommit);
					} catch (SQLException sqlExp) {
						sqlExp.printStackTrace();
					}
				}
			}
			// Failures surface as exceptions, so any value returned here is true.
			return true;
		}
	}
}
