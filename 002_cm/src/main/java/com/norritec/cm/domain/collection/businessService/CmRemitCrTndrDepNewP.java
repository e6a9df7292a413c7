/*
 * Turns the selected rows of a deposit control's tender list into tender deposits when the page is
 * saved, like CmRemitCrTndrDepNew, except that cash tenders are linked by a database procedure.
 * change() reads the bank and deposit control from the item and, for each row marked for
 * remittance with today's remit date, creates an INR tender deposit. CHEK and BNKD rows link only
 * their own pay tender through insertPayTenderChar; any other type hands the deposit control and
 * new deposit id to insertPayTenderCharProcedure. After the loop, equal tender and deposit totals
 * move the deposit control to balancing in progress.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.domain.admin.bank.entity.Bank_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.TenderDeposit;
import com.norritec.ccb.domain.payment.depositControl.entity.TenderDeposit_DTO;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;

/**
 * Creates tender deposits for the selected tenders of a deposit control.
 */
public class CmRemitCrTndrDepNewP extends CmRemitCrTndrDepNewP_Gen {

		/**
		 * Working state of one change() call; each selected row overwrites the per-row values
		 * before use.
		 */
		DataElement root = null;
		String dcId = null;
		String division = null;
		String bankCd =null;
		String bankAcct=null;
		ItemList tenderDepositList =null;
		Date RemitDate;
		BigDecimal remitAmt;
		String chekNum;
		String tenderType;
		String payTndrId;
		Money amt1;
		Money amt2;
		PreparedStatement preparedStatement = null;
		PreparedStatement sumOfAmtDetail = null;
		PreparedStatement sumDepAmtDetail = null;
		String sqlQuery = null;
		/**
		 * The logger is created for CmRemitCrTndrDepNew, so this class logs under that class's
		 * name.
		 */
		private static final Logger logger = LoggerFactory.getLogger(CmRemitCrTndrDepNew.class);
		
			
		@Override
		protected DataElement read(PageHeader header) throws ApplicationError {
			// The page loads no data, so read returns a new empty element.
			root = new DataElement();
			
			return root;}
		
		protected void change(DataElement item) throws ApplicationError {
			this.logger.debug("In change of Tender Deposit Creation BS - CMRemitToBank.java"); 
			// dcId keys the new deposits, the procedure call and both sum queries; bankCd and
			// bankAcct go on every deposit.
			this.dcId=item.get(STRUCTURE.DEP_CTL_ID);
			this.division=item.get(STRUCTURE.DIVISION_DESCR);
			this.bankCd=item.get(STRUCTURE.BANK_CD);
			this.bankAcct=item.get(STRUCTURE.BANK_ACCT_KEY);
			User user=this.getActiveContextUser();
			String userId=user.getId().getIdValue().trim();
			DepositControl_Id depCtlId=new DepositControl_Id(this.dcId);
			this.tenderDepositList = new ItemList();		
			this.tenderDepositList=item.getList(STRUCTURE.list_TNDR_DEP_LIST.name);
			Iterator tndrDepIter = this.tenderDepositList.iterator();
			while (tndrDepIter.hasNext()) {
				DataElement listBody = (DataElement)tndrDepIter.next();
				Bool remitSw=listBody.get(STRUCTURE.list_TNDR_DEP_LIST.REMIT_SW);
			// Rows with REMIT_SW false are skipped, so only ticked rows create deposits.
			if (remitSw.isFalse()){				
				continue;
			}
				this.payTndrId=listBody.get(STRUCTURE.list_TNDR_DEP_LIST.PAY_TENDER_ID);
				this.tenderType=listBody.get(STRUCTURE.list_TNDR_DEP_LIST.TNDR_DESCR);
				this.chekNum=listBody.get(STRUCTURE.list_TNDR_DEP_LIST.CHECK_NBR);
				this.remitAmt=listBody.get(STRUCTURE.list_TNDR_DEP_LIST.REMIT_AMT);
				this.RemitDate=listBody.get(STRUCTURE.list_TNDR_DEP_LIST.REMITDATE);			
				if (isNull(this.RemitDate)){
					addError(MessageRepository.remitDateIsMandatory());
				}
				// Only a remit date equal to today's system date goes ahead; any other date
				// reports remitNotInFutureDate and creates nothing for that row.
				if (this.getSystemDateTime().getDate().compareTo(RemitDate)==0){
					TenderDeposit_DTO tdDto = new TenderDeposit_DTO();
					tdDto.setBankAccount(this.bankAcct);
					tdDto.setBankId(new Bank_Id(this.bankCd));
					// Currency is fixed to INR for both the deposit and the amount built from
					// REMIT_AMT.
					tdDto.setCurrencyId(new Currency_Id("INR"));
					tdDto.setDepositAmount(new Money(this.remitAmt,new Currency_Id("INR")));
					tdDto.setDepositControlId(new DepositControl_Id(this.dcId));
				    TenderDeposit td=null;
					// Tender type from TNDR_DESCR is compared trimmed and case-insensitively.
					if (tenderType.trim().equalsIgnoreCase("CHEK")){
						// Reference id is C, check number, remit date and trimmed user id joined
						// by commas, e.g. C1234,<remit date>,U1.
						tdDto.setReferenceId((new StringBuilder("C")).append(this.chekNum).append(',').append(RemitDate).append(',').append(userId).toString());	
						td=tdDto.newEntity();
						insertPayTenderChar(td.getId().getIdValue(),payTndrId);
					}
					else if (tenderType.trim().equalsIgnoreCase("BNKD")){
						// Same as the check case but with prefix D, so BNKD deposits differ from
						// check deposits by the reference's first letter.
						tdDto.setReferenceId((new StringBuilder("D")).append(this.chekNum).append(',').append(RemitDate).append(',').append(userId).toString());
						td=tdDto.newEntity();
						insertPayTenderChar(td.getId().getIdValue(),payTndrId);
					}
					else{
										
						// Every other type is cash: the reference has no check number (CASH,<remit
						// date>,<user id>).
						tdDto.setReferenceId((new StringBuilder("CASH,")).append(RemitDate).append(',').append(userId).toString());
						td=tdDto.newEntity();
						String tenderDepositId = td.getId().getIdValue();
						// The procedure receives the deposit control and the new deposit id and
						// does the linking of cash tenders in the database.
						this.insertPayTenderCharProcedure(this.dcId,tenderDepositId);
					}
				}
				else{
					addError(MessageRepository.remitNotInFutureDate());
				}
			}
			
			// Once all tenders are deposited, move the deposit control to balancing
			DepositControl_Id depConId=new DepositControl_Id(this.dcId);
			// Sums tender_amt over all pay tenders of all tender controls in the deposit control;
			// the next query sums DEPOSIT_AMT of its tender deposits.
			String sumTndrAmtQuery="Select sum (A.tender_amt) TNDRAMT from ci_pay_tndr A, ci_tndr_ctl B where A.tndr_ctl_id = B. tndr_ctl_id and B. dep_ctl_id = :depConId";
			sumOfAmtDetail = this.createPreparedStatement(sumTndrAmtQuery);
			sumOfAmtDetail.bindId("depConId", (StringId)depConId);
			
			SQLResultRow firstRow=sumOfAmtDetail.firstRow();
			if (notNull(firstRow)){
				amt1=firstRow.getMoney("TNDRAMT");			
		    } else {
				addError(MessageRepository.dataNotAvailable());
			}
			
			String sumDepAmtQuery="select sum(DEPOSIT_AMT) DEPAMT from ci_tndr_dep where dep_ctl_id = :depConId";
			sumDepAmtDetail = this.createPreparedStatement(sumDepAmtQuery);
			sumDepAmtDetail.bindId("depConId", (StringId)depConId);
			
			SQLResultRow firstRow1=sumDepAmtDetail.firstRow();
			if (notNull(firstRow1)){
				amt2=firstRow1.getMoney("DEPAMT");			
		    } else {
				addError(MessageRepository.dataNotAvailable());				    }	
			// Equal totals, e.g. 5000 and 5000, set BALANCING_IN_PROGRESS; 5000 against 3000
			// leaves the status unchanged.
			if (amt1.getAmount().compareTo(amt2.getAmount())==0){
				DepositControl dc=depConId.getEntity();
				DepositControlStatusLookup status=dc.getDepositControlStatus();
				DepositControl_DTO depConDto=depConId.getEntity().getDTO();
				depConDto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);				
				depConId.getEntity().setDTO((DataTransferObject)depConDto);

			}
			
		}
		
		/**
		 * Links a pay tender to a tender deposit through the TD_ID characteristic.
		 */
		private void insertPayTenderChar(String tenderDepositId,String payTenderId){
					PreparedStatement preparedStatementInsert = null;
		StringBuffer queryInsert = new StringBuffer();
		try {			
			// Writes one TD_ID row with sequence 1 and version 1, the deposit id in both
			// ADHOC_CHAR_VAL and SRCH_CHAR_VAL and blanks elsewhere.
			queryInsert.append(" INSERT INTO CI_PAY_TNDR_CHAR(PAY_TENDER_ID, CHAR_TYPE_CD, SEQ_NUM, CHAR_VAL, ADHOC_CHAR_VAL, ");
			queryInsert.append(" VERSION,CHAR_VAL_FK1,CHAR_VAL_FK2,CHAR_VAL_FK3,CHAR_VAL_FK4,CHAR_VAL_FK5,SRCH_CHAR_VAL ) VALUES ");
			queryInsert.append(" ( :pt ,'TD_ID','1' ,' ', :ad,'1',' ',' ',' ',' ',' ',:sc) ");
			preparedStatementInsert = createPreparedStatement(queryInsert.toString());			
			preparedStatementInsert.bindString("ad", tenderDepositId, "ADHOC_CHAR_VAL");
			preparedStatementInsert.bindString("sc", tenderDepositId, "SRCH_CHAR_VAL");	
			preparedStatementInsert.bindString("pt", payTenderId, "PAY_TENDER_ID");			
			preparedStatementInsert.executeUpdate();
		} catch (Exception e) {
			// Insert failures are logged with the deposit id and reported through addError rather
			// than thrown.
			this.logger.error(new StringBuilder("Exception from insertPayTenderCharFunction: ").append(e.getLocalizedMessage()).append("Tender Deposit Id ").append(tenderDepositId).toString());
			addError(MessageRepository.customMessage("Error ", e.getLocalizedMessage(), " ", " ", " "));
		} finally{
			if (notNull(preparedStatementInsert))
				preparedStatementInsert.close();
		}			
	}

	/**
	 * Links the cash tenders of the deposit control to the tender deposit through a database procedure.
	 */
	private void insertPayTenderCharProcedure(String depositControlId,String tenderDepositId){
		CallableStatement proc_stmt = null;		
		// Only the statement is closed below, not this connection, which comes from the current
		// framework session.
		Connection con = FrameworkSession.getConnection((FrameworkSession)SessionHolder.getSession());
		try	{
			proc_stmt = con.prepareCall("{ call CISADM.CM_APP_SERVICE.CM_INSERT_PAYTNDR_CHAR(?,?,?) }");

			// Parameters: deposit control id, tender deposit id, and an INTEGER out parameter
			// registered before execution.
			proc_stmt.setString(1, depositControlId);
			proc_stmt.setString(2, tenderDepositId);
			proc_stmt.registerOutParameter(3, Types.INTEGER);

			int UpdateProced = proc_stmt.executeUpdate();
			// A zero count from executeUpdate is reported as a page error, and any SQLException is
			// reported through addError rather than thrown.
			if (UpdateProced==0){ 
				addError(MessageRepository.customMessage("Error ", "Number of Records updated zero", " ", " ", " "));
			}
		}catch (SQLException e){
			addError(MessageRepository.customMessage("Error ", e.getLocalizedMessage(), " ", " ", " "));
		} finally {
			if (proc_stmt != null) {
				// A failure while closing is only logged, so it does not replace the outcome of
				// the call.
				try {
					proc_stmt.close();
				} catch (SQLException e) {
					this.logger.error(new StringBuilder("Exception closing statement: ").append(e.getLocalizedMessage()).toString());
				}
			}
		}
	}
}
