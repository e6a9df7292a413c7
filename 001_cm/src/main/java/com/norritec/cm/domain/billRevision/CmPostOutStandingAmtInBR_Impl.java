/*
 * Enter-status algorithm for a to-do case. On invoke it reads the account and id of the case set
 * earlier. It finds the matching revision bill in cm_br, then hands that bill and the account to a
 * stored procedure over the session's JDBC connection. setCase must run before invoke, because
 * invoke reads the case from a field. The status-transition getters supply nothing, and the
 * original status passed in is ignored.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.List;

/**
 * Calls stored procedure CM_ACCT_OTS_BR_PROC with the revision bill and account of the case.
 */
public class CmPostOutStandingAmtInBR_Impl extends
		CmPostOutStandingAmtInBR_Gen implements
		EnterStatusAlgorithmSpot {
	
	
	private static final Logger logger = LoggerFactory
			.getLogger(CmPostOutStandingAmtInBR_Impl.class);
	  /**
	   * Holds the case given to setCase; invoke dereferences it at once, so calling invoke first
	   * throws NullPointerException.
	   */
	  ToDoCase  toDoCase = null;
	  String acctId = null;
	  /**
	   * Each invoke overwrites this with the bill found for the case and passes it as the
	   * procedure's first argument.
	   */
	  String billId = null;
	  Date br_date = null;
	  BillRevision_Id billRevision_Id;
	  /**
	   * Kept as a field but closed and reset to null in the finally block of every invoke.
	   */
	  CallableStatement proc_stmt = null;
	  
	 
	public CmPostOutStandingAmtInBR_Impl() {
		super();
	}

	/**
	 * No next status, transition condition or auto-transition flag is supplied; each of these
	 * three getters returns null.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * Only stores the reference; nothing is read until invoke runs.
	 */
	@Override
	public void setCase(ToDoCase todoCase) {
		toDoCase = todoCase;

		
	}

	/**
	 * The original status is discarded; the body is empty.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		acctId = toDoCase.getAccountId().getIdValue();
		ToDoCase_Id caseId = toDoCase.getId();
	   // Named binds :acctId and :caseId restrict the lookup to the revision bill row of this
	   // account and this case.
	   PreparedStatement preparedStatement = createPreparedStatement("select br.REVISION_BILL_ID  from cm_br br "
		+ "where br.ACCT_ID =:acctId  and br.CASE_ID = :caseId");
	   preparedStatement.bindString("acctId", acctId, "ACCT_ID");
	   preparedStatement.bindString("caseId", caseId.getIdValue(), "CASE_ID");
	   List<SQLResultRow> brList = preparedStatement.list();
		
		// Each row overwrites billId, so when several rows match, the last one returned wins; with
		// no rows billId keeps its previous value, null on a fresh instance.
		for(SQLResultRow row:brList){
			billId = row.get("REVISION_BILL_ID").toString().trim();
		}
		
		// The cast reaches the raw JDBC connection held by the current session, which prepareCall
		// below needs.
		FrameworkSession session = (FrameworkSession)SessionHolder.getSession();
		Connection con = session.getConnection();
		try {
			logger.info("Start procedure call  CM_ACCT_OTS_BR_PROC  >>>>>>>>>> ");
			// JDBC escape syntax for a procedure call; argument 1 is the bill id and argument 2
			// the account id, and this order must match the procedure's parameters.
			proc_stmt = con.prepareCall("{ call CM_ACCT_OTS_BR_PROC(? ,?) }");
			proc_stmt.setString(1, billId);
			proc_stmt.setString(2, acctId);
			proc_stmt.execute();
			logger.info("End procedure call  CM_ACCT_OTS_BR_PROC >>>>>>>>>> ");
		} catch (SQLException e) {
			e.printStackTrace();
			// invoke declares no checked exceptions, so the SQLException is wrapped in an
			// unchecked one to reach the caller.
			throw new RuntimeException(e);
		} finally {
			// Runs whether or not the call failed; a failure while closing is only printed, so it
			// cannot replace an exception already thrown by the call.
			if (proc_stmt != null) {
				try {
					proc_stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				proc_stmt = null;
			}
		}
	}

}
