/*
 * Approves every pending read in one binder, given its binder id from the input header. It loads
 * the Cmchkpradt rows of that bill cycle whose binder status is PR_PEND, then makes two passes
 * over the same list. The first pass calls HR_PROC_PRADT_STS_UPDT for each row, and the second
 * calls HR_PROC_MTR_STS_UPDT for each row. Every first-pass call finishes before any second-pass
 * call starts. No data comes back to the caller.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.PreAuditStatusLookup;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.Cmchkpradt;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * This maintainence script is to approve all the MR's/Binders based on filter criteria
 */	  

public class  CmApproveAllMrForPreAudit extends CmApproveAllMrForPreAudit_Gen 
{

	
	//call logger
	Logger logger = LoggerFactory.getLogger(CmApproveAllMrForPreAudit.class);
	
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError 
	{
	

		// The root is never filled, so the service returns an empty structure and works only
		// through its side effects.
		DataElement root = new DataElement();
		String binderId =getInputHeader().get(STRUCTURE.HEADER.BINDER_ID);
		
		// The database updates run inside read, so each read of this service applies the approval
		// again.
		updatePreAuditStatusApprove(binderId);
		
		
		return root;
	}

	/*For Implementing "approve all" functionality
	  */
	public void updatePreAuditStatusApprove(String binderId)
	{
		PreparedStatement preparedStatement = null;
		// Only rows whose binder status is PR_PEND are picked up, so rows of the binder in any
		// other status are left untouched by both passes.
		Query<Cmchkpradt> pereAuditQuery=createQuery(" from Cmchkpradt chkPreAdt where chkPreAdt.billCycle.id=:binderIdfromUI and  chkPreAdt.binderStatus=:binderStatus ");
		pereAuditQuery.bindId("binderIdfromUI", new BillCycle_Id(binderId));
		pereAuditQuery.bindLookup("binderStatus", BinderStatusLookup.constants.PR_PEND);
		logger.info("pereAuditQuery.list().size()" +pereAuditQuery.list().size());
		List<Cmchkpradt> preAuditQueryList=pereAuditQuery.list();

		logger.info("*** Start TimeStamp- executeUpdateQueryForPreAuditRead***"+getSystemDateTime().getTime());

		for(Cmchkpradt cmchkpradtLs: preAuditQueryList)
		{
			//values passed to the DB procedure
			String prChkId1 = cmchkpradtLs.getId().getIdValue().trim();					
			// Each procedure call gets the APPROVED status, the same two "Negative Usage"
			// criterion texts and the date criterion text, plus the PASSED and PENDING statuses.
			// Calling trim on these literals leaves them unchanged.
			String pradtStatus = PreAuditStatusLookup.constants.APPROVED.toString();
			String status1 = "Negative Usage".trim();
			String status2 = "Negative Usage".trim();
			String status3 = "Current Read Date not in RSP".trim();
			String status4 = PreAuditStatusLookup.constants.PASSED.toString();
			String status5 = PreAuditStatusLookup.constants.PENDING.toString();

			java.sql.CallableStatement proc_stmt = null;
			java.sql.Connection con =FrameworkSession.getConnection((FrameworkSession) SessionHolder.getSession());
			try
			{
				proc_stmt = con.prepareCall("{ call HR_PROC_PRADT_STS_UPDT(?,?,?,?,?,?,?,?) }");				
				// passing parameters to the procedure call				
				proc_stmt.setString(1, prChkId1);
				proc_stmt.setString(2, pradtStatus);
				proc_stmt.setString(3, status1);
				proc_stmt.setString(4, status2);
				proc_stmt.setString(5, status3);
				proc_stmt.setString(6, status4);
				proc_stmt.setString(7, status5);						
				// The eighth parameter is registered as an INTEGER output, but its value is never
				// read.
				proc_stmt.registerOutParameter(8, java.sql.Types.INTEGER); 
				// executing the procedure call
				int UpdateProced = proc_stmt.executeUpdate();
				// The count only chooses which message is logged and does not change control flow.
				if (UpdateProced!=0)
				{
					logger.info("status successfully updated" + proc_stmt);
				}
				else
				{
					logger.info("no records found to update PRE AUDIT STATUS");
				}
			}

			catch (SQLException e)
			{
				// A failure on one row is printed and the loop goes on to the next row, so the
				// first pass does not stop partway.
				e.printStackTrace();
			} 
			finally
			{
				// Each statement is closed in its own iteration, so statements are not kept open
				// across rows.
				if (proc_stmt != null) try { proc_stmt.close(); } catch (SQLException e) { e.printStackTrace(); }
			}
		}

		logger.info("*** End TimeStamp- executeUpdateQueryForPreAuditRead***"+getSystemDateTime().getTime());
		//update in CI_MTR table query starts here	

		logger.info("*** Start TimeStamp- executeUpdateQueryForMeter***"+getSystemDateTime().getTime());

		// The second pass reuses the list already loaded and does not query the binder status
		// again.
		for(Cmchkpradt cmchkpradtLs: preAuditQueryList)
		{ 
			String prChkId =cmchkpradtLs.getId().getIdValue().trim();
			String status10="Negative Usage".trim();
			String status11="Negative Usage".trim();
			String status12="Current Read Date not in RSP".trim();	
			java.sql.Connection con=FrameworkSession.getConnection((FrameworkSession) SessionHolder.getSession());
			java.sql.CallableStatement proc_stmt = null;
			try
			{
				// This call takes four inputs, the row id and the three criterion texts, and
				// registers the fifth parameter as an INTEGER output.
				proc_stmt = con.prepareCall("{ call HR_PROC_MTR_STS_UPDT(?,?,?,?,?) }");
				// passing parameters to the procedure call				
				proc_stmt.setString(1, prChkId);
				proc_stmt.setString(2, status10);	
				proc_stmt.setString(3, status11);
				proc_stmt.setString(4, status12);
				proc_stmt.registerOutParameter(5, java.sql.Types.INTEGER); 
				// executing the procedure call
				int UpdateProced1 = proc_stmt.executeUpdate();
				if (UpdateProced1!=0)
				{
					logger.info("status successfully updated" + proc_stmt);
				}
				else
				{
					logger.info("no records found to update PRE AUDIT STATUS");
				}
				
			}
			catch (SQLException e)
			{
				e.printStackTrace();
				// Unlike the first pass, a failure here is rethrown as a RuntimeException. That
				// skips the remaining rows and propagates out of read.
				throw new RuntimeException(e);
			}
			finally
			{
				if (proc_stmt != null) try { proc_stmt.close(); } catch (SQLException e) { e.printStackTrace(); }
			}
		}	
	
	logger.info("*** End TimeStamp- executeUpdateQueryForMeter***"+getSystemDateTime().getTime());
	}
}
