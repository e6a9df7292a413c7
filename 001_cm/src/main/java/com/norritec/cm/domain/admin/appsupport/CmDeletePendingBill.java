/*
 * Deletes one pending bill of the account named in the page header, along with rows keyed by that
 * bill, its bill segments and their financial transactions. It then deletes the account's
 * late-payment-surcharge adjustments and their financial transactions. read drives the whole flow
 * and calls getAdjList to fill the adjList field just before it walks that list. Within each
 * group, child rows are deleted before the rows their subqueries depend on. The page returns no
 * data.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CmDeletePendingBill  extends CmDeletePendingBill_Gen {
	
    /**
     * Reply element, created anew on each read and never filled, so callers get an empty element
     * back.
     */
    DataElement rootElement;
    /**
     * Account id taken from the input header; when it is absent, read deletes nothing.
     */
    String acctId=null;
    PreparedStatement getBillIdStmt;
    /**
     * Reused for every delete step and nulled after each executeUpdate.
     */
    PreparedStatement deletebill;
    String billId;
    /**
     * Stays null until getAdjList runs, which replaces it with a fresh list on each call.
     */
    List<String> adjList = null;
    
	/**
	 * Logger Object.
	 */
	public static Logger  logger = LoggerFactory.getLogger(CmDeletePendingBill.class);
	
	/**
	 * Runs every delete step with the account id from the header, and only when that id is
	 * present.
	 */
	@Override
    protected DataElement read(PageHeader header) throws ApplicationError {
        rootElement = new DataElement();

        acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
        logger.info("Account Id >>>>>>>>>>> "+acctId);
        if(notNull(acctId)){
        // Matches bills with status flag 'P' whose off-cycle generator id is a single blank.
        getBillIdStmt=this.createPreparedStatement("SELECT BILL_ID FROM CI_BILL WHERE ACCT_ID=:F1 AND BILL_STAT_FLG = 'P' AND OFFCYC_BGEN_ID=' '");
        getBillIdStmt.bindString("F1", acctId, "ACCT_ID");
        // Only the first matching row is used, and the query has no ORDER BY, so an account with
        // several such bills has just one of them removed per call.
        SQLResultRow firstrow = getBillIdStmt.firstRow();
        // With no pending bill there is nothing to delete, and the empty root element is returned.
        if(isNull(firstrow)){
        	return rootElement;
        }
        // Trimmed to drop column padding, because the id is placed directly inside quoted literals
        // in the statements below.
        String billId = firstrow.getString("BILL_ID").toString().trim();
    	logger.info("Bill Id >>>>>>>>>> "+ billId);
        // Bill-level detail rows go first, before the bill header row itself is deleted.
        deletebill=this.createPreparedStatement("DELETE FROM CI_BILL_CHAR WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
        deletebill=this.createPreparedStatement("DELETE FROM CI_BILL_EXCP WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
        deletebill=this.createPreparedStatement("DELETE FROM CI_BILL_MSGS WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
        deletebill=this.createPreparedStatement("DELETE FROM CI_BILL_MSG_PRM WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
        deletebill=this.createPreparedStatement("DELETE FROM CI_BILL_MSG_PRM WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
        deletebill=this.createPreparedStatement("DELETE FROM CI_BILL_SA WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
          
        // These GL and K rows are found through CI_FT and CI_BSEG, so they must go before the
        // CI_FT rows in the next step and before the CI_BSEG rows further down. Otherwise the
        // subqueries would match nothing.
        deletebill=this.createPreparedStatement("DELETE FROM CI_FT_GL WHERE FT_ID IN (SELECT FT_ID FROM CI_FT WHERE SIBLING_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID =('"+billId+"')))");
        deletebill.executeUpdate();
        deletebill=null;      
        deletebill=this.createPreparedStatement("DELETE FROM CI_FT_K WHERE FT_ID IN (SELECT FT_ID FROM CI_FT WHERE SIBLING_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID =('"+billId+"')))");
        deletebill.executeUpdate();
        deletebill=null;
        deletebill=this.createPreparedStatement("DELETE FROM CI_FT WHERE SIBLING_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID =('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;      
        
        // Removes financial transactions linked to the bill directly by BILL_ID, as opposed to
        // those linked through a segment.
        deletebill=this.createPreparedStatement("DELETE FROM CI_FT WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_BILL WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_BILL_CHAR WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
        
       
        // Each segment detail table is found through CI_BSEG, so all of these run before the
        // CI_BSEG delete below.
        deletebill=this.createPreparedStatement("DELETE FROM CI_BSEG_CALC  WHERE BSEG_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_BSEG_CALC_LN  WHERE BSEG_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_BSEG_CL_CHAR  WHERE BSEG_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_BSEG_EXCP  WHERE BSEG_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_BSEG_ITEM  WHERE BSEG_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_BSEG_MSG  WHERE BSEG_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_BSEG_READ  WHERE BSEG_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_BSEG_SQ  WHERE BSEG_ID IN (SELECT BSEG_ID FROM CI_BSEG WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        // Bill segments are deleted only after every table that reaches them through CI_BSEG.
        deletebill=this.createPreparedStatement("DELETE FROM CI_BSEG WHERE BILL_ID='"+billId+"'");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_FT_GL  WHERE FT_ID IN (SELECT FT_ID FROM CI_BILL WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        deletebill=this.createPreparedStatement("DELETE FROM CI_FT_PROC  WHERE FT_ID IN (SELECT FT_ID FROM CI_BILL WHERE BILL_ID IN ('"+billId+"'))");
        deletebill.executeUpdate();
        deletebill=null;
        
        // Remove the account's late payment surcharge adjustments and their financial transactions
        getAdjList(acctId);
        // An account with no matching adjustments gives an empty list, and this branch is skipped.
        if(notNull(adjList) && adjList.size()>0)
        {
        	logger.info("If adj list is greater than zero "+adjList);
			Iterator<String> adjItr = adjList.iterator();
			while(adjItr.hasNext())
			{
				String adjId = adjItr.next();
				// For each adjustment, GL and K rows go before the CI_FT row whose SIBLING_ID is
				// the adjustment id, and the adjustment row is deleted last.
				deletebill=this.createPreparedStatement("DELETE FROM CI_FT_GL WHERE FT_ID IN (SELECT FT_ID FROM CI_FT WHERE SIBLING_ID ='"+adjId+"')");
		        deletebill.executeUpdate();
		        deletebill=null;
		        
		        deletebill=this.createPreparedStatement("DELETE FROM CI_FT_K WHERE FT_ID IN (SELECT FT_ID FROM CI_FT WHERE SIBLING_ID ='"+adjId+"')");
		        deletebill.executeUpdate();
		        deletebill=null;
		        
		        deletebill=this.createPreparedStatement("DELETE FROM CI_FT WHERE SIBLING_ID ='"+adjId+"'");
		        deletebill.executeUpdate();
		        deletebill=null;
		        
		        deletebill=this.createPreparedStatement("DELETE FROM CI_ADJ WHERE ADJ_ID ='"+adjId+"'");
		        deletebill.executeUpdate();
		        deletebill=null;
			}
        }
        
        }
        // Reached both when the account id is null and after all deletes, returning the unfilled
        // element in either case.
        return rootElement;
    }
	

    /**
     * Collects the account's unbalanced late payment surcharge adjustment ids into adjList.
     */
    private void getAdjList(String acctId){
		// Joins each adjustment to its service agreement and to financial transactions whose
		// SIBLING_ID is the adjustment. It keeps rows where the service agreement type contains
		// -LPSC, the adjustment type is LPC, LPCCY or LPCPY, and the transaction has no ARS date.
		// An adjustment matched by two such transactions is listed twice; the second pass of
		// deletes then finds no rows.
		StringBuilder sb = new StringBuilder("SELECT ADJ_ID FROM CISADM.CI_ADJ adj , cisadm.CI_FT ft ,  CISADM.CI_SA  sa WHERE adj.SA_ID = sa.SA_ID ");
		sb.append("AND sa.ACCT_ID =:F1 ");
                sb.append(" AND sa.SA_TYPE_CD LIKE '%-LPSC%' ");
		sb.append(" AND ft.SIBLING_ID = adj.ADJ_ID ");
		sb.append(" AND adj.ADJ_TYPE_CD IN ('LPC','LPCCY','LPCPY') ");
		sb.append(" AND ft.ARS_DT IS NULL ");
		PreparedStatement getAdjIdStmt=this.createPreparedStatement(sb.toString());
		getAdjIdStmt.bindString("F1", acctId, "ACCT_ID");
		List<SQLResultRow> getAdjIdList = getAdjIdStmt.list();
		Iterator<SQLResultRow> adjListItr = getAdjIdList.iterator();
		SQLResultRow sqlResulsRow;
		String adjId = null;
		// Built fresh on each call, so a query with no rows leaves an empty list rather than null.
		adjList = new ArrayList<String>();
		while(adjListItr.hasNext())
		{
			sqlResulsRow = adjListItr.next();
			adjId=sqlResulsRow.getString("ADJ_ID").trim();
			adjList.add(adjId);
		}
	}
    
}
