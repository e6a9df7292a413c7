/*
 * Creates tender deposits for tenders chosen on a remittance page and moves the deposit control to
 * balancing in progress when its tender total matches its deposit total. read only returns an
 * empty element, and change does the work. change reads the deposit control, bank and account from
 * the item. For each row with the remit switch on and today's remit date, it creates an INR tender
 * deposit and records the deposit id as a TD_ID characteristic on the related payment tenders.
 * Working values live in instance fields that each change call overwrites.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.domain.admin.bank.entity.Bank_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.TenderDeposit;
import com.norritec.ccb.domain.payment.depositControl.entity.TenderDeposit_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristics;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

public class CMRemitCrTndrDep extends CMRemitCrTndrDep_Gen
{
	/**
	 * These fields hold the values of the current change call; they are set from the item or row
	 * being processed and are not reset between rows.
	 */
	DataElement root = null;
	String dcId = null;
	String division = null;
	String bankCd = null;
	String bankAcct = null;
	ItemList tenderDepositList = null;
	Date RemitDate;
	BigDecimal remitAmt;
	String chekNum;
	String tenderType;
	String payTndrId;
	Money amt1;
	Money amt2;
	
	/**
	 * preparedStatement is created anew for each list row and closed after the characteristic
	 * insert; the two sum statements are built once per change call.
	 */
	PreparedStatement preparedStatement = null;
	PreparedStatement sumOfAmtDetail = null;
	PreparedStatement sumDepAmtDetail = null;
	
	String sqlQuery = null;
	
	private static final Logger logger = LoggerFactory.getLogger(CMRemitCrTndrDep.class);
	
  
  @Override
	protected DataElement read(PageHeader header) throws ApplicationError
	{
		root = new DataElement();
		return root;
	}
  
  /**
	 * Creates tender deposits for the selected tenders and sets the deposit control
	 * to balancing in progress once tender and deposit amounts match
	 */
	protected void change(DataElement item) throws ApplicationError 
	{
		logger.debug("In change of Tender Deposit Creation BS - CMRemitToBank.java");
		
		dcId = item.get(STRUCTURE.DEP_CTL_ID);
		division = item.get(STRUCTURE.DIVISION_DESCR);
		bankCd = item.get(STRUCTURE.BANK_CD);
		bankAcct = item.get(STRUCTURE.BANK_ACCT_KEY);

		User user = getActiveContextUser();
		// The trimmed user id becomes part of each tender deposit reference id.
		String userId = user.getId().getIdValue().trim();

		// Inserts one TD_ID characteristic row for a payment tender, linking it to the new tender
		// deposit id.
		sqlQuery = "INSERT INTO CI_PAY_TNDR_CHAR(ADHOC_CHAR_VAL,PAY_TENDER_ID,CHAR_TYPE_CD,SEQ_NUM) VALUES(:td,:pt,:tdId,:seqNum)";
		 
		tenderDepositList = new ItemList(); 
		tenderDepositList = item.getList(STRUCTURE.list_TNDR_DEP_LIST.name);
		
		Iterator tndrDepIter = tenderDepositList.iterator();
		
	    while(tndrDepIter.hasNext())
	    {   
		    preparedStatement = createPreparedStatement(sqlQuery);
		    DataElement listBody = (DataElement)tndrDepIter.next();
		    Bool remitSw = listBody.get(STRUCTURE.list_TNDR_DEP_LIST.REMIT_SW);
		    // Rows whose remit switch is off are skipped entirely and create nothing.
		    if(remitSw.isFalse())
		    	continue;
		    payTndrId = listBody.get(STRUCTURE.list_TNDR_DEP_LIST.PAY_TENDER_ID);
		    tenderType = listBody.get(STRUCTURE.list_TNDR_DEP_LIST.TNDR_DESCR);
		    chekNum = listBody.get(STRUCTURE.list_TNDR_DEP_LIST.CHECK_NBR);
		    remitAmt = listBody.get(STRUCTURE.list_TNDR_DEP_LIST.REMIT_AMT);
		    RemitDate = listBody.get(STRUCTURE.list_TNDR_DEP_LIST.REMITDATE);
			// The remit date must equal today's system date. A null date adds one error and any
			// other date, earlier or later, adds another; in both cases the row creates no
			// deposit.
			if(isNull(RemitDate))
			{
			addError(MessageRepository.remitDateIsMandatory());
			}
		    else if(!(getSystemDateTime().getDate().compareTo(RemitDate) == 0))
		    {
		    addError(MessageRepository.remitNotInFutureDate());
		    }
		    else
		    {
		    
		    TenderDeposit_DTO tdDto = new TenderDeposit_DTO();
			tdDto.setBankAccount(bankAcct);
			tdDto.setBankId(new Bank_Id(bankCd));
			// Currency is fixed to INR for both the deposit and its amount.
			tdDto.setCurrencyId(new Currency_Id("INR"));
			tdDto.setDepositAmount(new Money(remitAmt,new Currency_Id("INR")));
			tdDto.setDepositControlId(new DepositControl_Id(dcId));
			
			TenderDeposit td = null;
			// The reference id prefix depends on the tender type, compared trimmed and ignoring
			// case. For example, a CHEK row with check 123456 entered by user ABC gives 'C123456,'
			// followed by the remit date, a comma and ABC. BNKD uses 'D' instead, and any other
			// type gives 'CASH,', the date and the user.
			if(tenderType.trim().equalsIgnoreCase("CHEK"))
			{
				tdDto.setReferenceId(new StringBuilder("C").append(chekNum).append(',')
						.append(RemitDate).append(',').append(userId).toString());
				td = tdDto.newEntity();
			}
			else if(tenderType.trim().equalsIgnoreCase("BNKD"))
			{
				tdDto.setReferenceId(new StringBuilder("D").append(chekNum).append(',')
						.append(RemitDate).append(',').append(userId).toString());
				td = tdDto.newEntity();
			}
			else
			{
				tdDto.setReferenceId(new StringBuilder("CASH,").append(RemitDate).append(',')
						.append(userId).toString());
				td = tdDto.newEntity();
				
				//Updating PaymentTender characteristices TD_ID
				Query<PaymentTender> payTendersQuery = createQuery(" from PaymentTender pt " 
					+" where pt.tenderType = :tType " 
					+" and pt.isIncludedInTenderControlBalance = :inTC "
					+" and pt.tenderControlId in ( "
					+" select tc.id" 
					+" from TenderControl tc " 
					+" where tc.depositControl = :dc)");

				payTendersQuery.bindId("tType", (StringId) new TenderType_Id("CASH"));
				payTendersQuery.bindBoolean("inTC", Bool.TRUE);
				payTendersQuery.bindId("dc", (StringId) new DepositControl_Id(dcId));
			
				// Finds the cash tenders included in the balance of any tender control under this
				// deposit control, so one cash deposit covers all of them.
				List<PaymentTender> pTenders = payTendersQuery.list();
				// A tender that already has a non-blank TD_ID characteristic counts as remitted
				// and is left alone; every other tender gets a TD_ID characteristic with sequence
				// 1 holding the new deposit id.
				for (PaymentTender pTender : pTenders) 
				{
					Bool isRemitted = Bool.FALSE;
					PaymentTenderCharacteristics ptChars = pTender.getCharacteristics();
					for (PaymentTenderCharacteristic ptChar : ptChars)
					{   
						if(ptChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TD_ID"))
						{
							String charVal = ptChar.getAdhocCharacteristicValue();
							if(!isBlankOrNull(charVal))
							{
								isRemitted = Bool.TRUE;
								break;
							}
						}
					}
						
					if(isRemitted.isTrue())
						continue;
					
					PaymentTenderCharacteristic_DTO ptCharDto = new PaymentTenderCharacteristic_DTO();
					ptCharDto.setAdhocCharacteristicValue(td.getId().getIdValue());
					PaymentTenderCharacteristic_Id ptCharId = new PaymentTenderCharacteristic_Id(pTender,
							new CharacteristicType_Id("TD_ID").getEntity(),BigInteger.ONE);
					ptCharDto.setId(ptCharId);
					ptCharDto.newEntity();
				 }
						
			}
			
			System.out.println("Tender Deposit Id is" + td.getId().getIdValue());
				
			// The row's payment tender is loaded by id, and its id is what the insert below
			// stores.
			PaymentTender_Id ptId = new PaymentTender_Id(payTndrId);
			PaymentTender pt = ptId.getEntity();
						
			// Only a tender type of exactly CASH, ignoring case and spaces, skips this insert.
			// Every other type, including types that took the cash branch above, inserts a TD_ID
			// row with sequence 2.
			if(!tenderType.trim().equalsIgnoreCase("CASH"))
			{
				String tndConId = td.getId().getIdValue();
				String payTnd = pt.getId().getIdValue();
				String tdId = "TD_ID";
				int seqNum = 2;
				String version = "1";
				
				try 
				{
					preparedStatement.bindString("td", tndConId, "ADHOC_CHAR_VAL");
					preparedStatement.bindString("pt", payTnd, "PAY_TENDER_ID");
					preparedStatement.bindString("tdId", tdId, "CHAR_TYPE_CD");
					preparedStatement.bindString("seqNum", String.valueOf(seqNum), "SEQ_NUM");
						
					// Errors from the insert are rethrown, so processing stops and the change fails.
					int i = preparedStatement.executeUpdate();
					if (i > 0) 
					{
						seqNum++;
						logger.info("Seqence created");
					} 
					else 
					{
						logger.info("Unable to create Seqence");
					}
						
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
					throw e;
				} finally 
				{
					// The close runs after each insert, whether the insert succeeded or failed.
					if (notNull(preparedStatement)) 
					{
						preparedStatement.close();
					}
				}
	
		    }
		  }
		} 
				
		// The totals are computed after all rows are processed, so they include the deposits
		// created in this call.
		DepositControl_Id depConId = new DepositControl_Id(dcId);
		
		//Tender Amount Calculation 
		String sumTndrAmtQuery = "Select sum (A.tender_amt) TNDRAMT from ci_pay_tndr A, ci_tndr_ctl B where A.tndr_ctl_id = B. tndr_ctl_id and B. dep_ctl_id = :depConId";
		// Sums the tender amounts of every payment tender under the tender controls that belong to
		// this deposit control.
		sumOfAmtDetail = createPreparedStatement(sumTndrAmtQuery);
		sumOfAmtDetail.bindId("depConId", (StringId) depConId);
		SQLResultRow firstRow = sumOfAmtDetail.firstRow();
		
		if(notNull(firstRow))
		{
				amt1 = firstRow.getMoney("TNDRAMT"); 
		}
		else
		{
				addError(MessageRepository.dataNotAvailable());
		}
		
		//Deposit Amount Calculation 
		String sumDepAmtQuery = "select sum(DEPOSIT_AMT) DEPAMT from ci_tndr_dep where dep_ctl_id = :depConId";
		// Sums the amounts of all tender deposits recorded for the deposit control.
		sumDepAmtDetail = createPreparedStatement(sumDepAmtQuery);
		sumDepAmtDetail.bindId("depConId", (StringId) depConId);
		SQLResultRow firstRow1 = sumDepAmtDetail.firstRow();
		
		if(notNull(firstRow1))
		{
				amt2 = firstRow1.getMoney("DEPAMT"); 
		}
		else
		{
				addError(MessageRepository.dataNotAvailable());
		}				

		// The status changes only when the totals are exactly equal. Tenders totalling 1500.00
		// against deposits of 1000.00 and 500.00 move the control to balancing in progress, while
		// a single deposit of 1000.00 leaves it unchanged.
		if (amt1.getAmount().compareTo(amt2.getAmount()) == 0)
		{
			depConId.getEntity().getDepositControlStatus();
			DepositControl_DTO depConDto = depConId.getEntity().getDTO();
			depConDto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);		
			depConId.getEntity().setDTO(depConDto);
		}		
	}
}
