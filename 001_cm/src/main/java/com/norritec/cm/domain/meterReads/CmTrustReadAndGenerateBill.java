/*
 * Takes one request carrying an account, a service agreement, a read date and time, a phone number
 * and a list of register readings, and posts meter reads, generates a bill and records the phone
 * number. change() runs only when the phone is exactly ten digits. Inside one session change set
 * it posts one add-meter-read document per distinct meter configuration, generates and completes a
 * bill, and builds the response in billRoot. It then commits, fills in the latest bill date and
 * stores the phone against the account's main customer. read() returns the billRoot left by the
 * last change() call, so the two must run in that order.
 */
package com.norritec.cm.domain.meterReads;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.installation.InstallationHelper;
import com.norritec.base.api.lookup.BusinessObjectActionLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.Session;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.businesscomponent.CMDispAmtForPayment;
import com.norritec.cm.domain.businesscomponent.CmPhoneUpdate_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmTrustReadAndGenerateBill extends CmTrustReadAndGenerateBill_Gen {
	
	private static final Logger logger = LoggerFactory.getLogger(CmTrustReadAndGenerateBill.class);

	/**
	 * Supplies the account balance that change() reports as CURRENT_BAL after a bill is produced.
	 */
	private CMDispAmtForPayment currentBalance = CMDispAmtForPayment.Factory.newInstance();
	
	/**
	 * read() reassigns this to billRoot on every call, so it never outlives the last change()
	 * result.
	 */
	DataElement root = null;
	DataElement billRoot = null;

	/**
	 * Root element name of each staged meter-read document, which tells the dispatcher which
	 * business object to add.
	 */
	private static final String MR_BO = "CI_AddMeterRead";
	
	//Report
	private static final String RPT_FOLDER = "RPFR";
	private static final String RPT_SERVER = "RPSV";

	/**
	 * Instance fields, so if no matching report option is found, the values from an earlier
	 * change() call on this instance are sent again.
	 */
	private String folder;
	private String server; 
	
	private BillGenerationData generateBill = BillGenerationData.Factory.newInstance();
	
	private Account_Id accountId;
	private Account acct;
	private DateTime readDateTime;
	private ReadTypeLookup readType;
	private String meterSource;
	private Bool useOnBill;
	private String meterReadRemark;
	
	private Date billDueDate;
	private String billStatus;
	private BigDecimal currentBal;
	
	
	private String mtrConfId;

	private String saId;

	private String phone;
	private String perid="";
	private Person_Id personid;
	int seq = 0;
	int seqOld = 0;
	int count = 0;
	String mobileNoOld = null;
	PersonPhone_Id pphid = null;
	PersonPhone ph = null;
	PersonPhone_DTO pdto = null;
	/**
	 * Incremented on every log line, giving each message in this instance a running sequence
	 * number.
	 */
	int sessionCounter = 0;
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// returns the result prepared by the last change call
		root = new DataElement();
		root = billRoot;
		return root;
	}

	@Override
	protected void change(DataElement item) throws ApplicationError {
		
		FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
		session.getConnection();

		
			logger.info(" SessionCounter= " + sessionCounter++ + "  Inside Change method :");
			
			Date billDt = null;
			String bill_id = null;
			

			ItemList<DataElement> meterList = item.getList(CmTrustReadAndGenerateBill_Gen.STRUCTURE.list_METER_LST.name);
			
			saId =item.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.SA_ID);
						
			ServiceAgreement_Id contractId =new ServiceAgreement_Id(saId); 
			accountId = new Account_Id(item.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.ACCT_ID));
			acct = accountId.getEntity();
			readDateTime = item.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.READ_DTTM);
			readType = (ReadTypeLookup) item.get((CmTrustReadAndGenerateBill_Gen.STRUCTURE.READ_TYPE_FLG));
			meterSource = (String) item.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.MR_SOURCE_CD);
			useOnBill = (Bool) item.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.USE_ON_BILL_SW);
			phone = (String) item.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.PHONE);
			logger.info("SessionCounter= " + sessionCounter++ + " the value of phone is  "+phone);
			meterReadRemark = item.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.CM_READER_REM_CD);
			
			Session initialSession = SessionHolder.getSession();
			
			// The length is taken before validation. An empty phone passes isInteger but fails
			// here with length 0 and gets the length error.
			int length=phone.length();
			
			if(isInteger(phone))
			{
				
					if(length==10){
				
						try {
							// Everything from here to saveChanges belongs to one change set, so a
							// rollback in either catch undoes the meter reads and the bill
							// together.
							initialSession.startChanges();
							logger.info("SessionCounter= " + sessionCounter++ + "  Creating Meter Read >>>>>>>>>>>  ");
							createMeterRead(meterList);
							logger.info("SessionCounter= " + sessionCounter++ + "  Created Meter Read >>>>>>>>>>>  ");
							// Errors raised inside generateBill are recorded as messages, not
							// thrown, so execution reaches the null check on the returned bill.
							Bill newBillData = generateBill(initialSession, accountId, readDateTime);
							logger.info("SessionCounter= " + sessionCounter++ + "  Bill Generated >>>>>>>>>>>  ");
							
							if(isNotNullOrEmpty(newBillData)){
							
								bill_id = newBillData.getId().getIdValue();
								logger.info("SessionCounter= " + sessionCounter++ + " Meter Read & Bill Objects Created Successfully");

								currentBal = currentBalance.getAccountCurrentBalance(accountId);	
								logger.info(" SessionCounter= " + sessionCounter++ + "  Current Balance     :"+currentBal);
							}
							else {
								addError(MessageRepository.newBillGenerationError());	
							}
						
							
							// Reads every report option and keeps the values for the folder and
							// server ids. If an id repeats, the last matching row wins.
							Query<ReportOption> roQry = createQuery("from ReportOption ro ");			
							List<ReportOption> roList = roQry.list();
							
							if(roList.size()>0)
							{
								for(ReportOption row:roList)
								{
									if(row.getDTO().getId().getIdValue().trim().equalsIgnoreCase(RPT_FOLDER))
									{
										folder = row.getValue().trim();
									}
									if(row.getDTO().getId().getIdValue().trim().equalsIgnoreCase(RPT_SERVER))
									{
										server = row.getValue().trim();
									}
								}
							}
							logger.info("SessionCounter= " + sessionCounter++ + " Report Option Executed >>>>>>> ");
							
							billStatus = newBillData.getBillStatus().toString();
							billDueDate = newBillData.getDueDate();
							
							billRoot = new DataElement();
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.RPRT_FLDR, folder);
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.RPRT_SRVR, server);
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.BILL_STATUS, billStatus);
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.BILLDUE_DT, billDueDate);
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.ACCT_ID, (StringId) accountId);
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.READ_DTTM, readDateTime);
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.CM_READER_REM_CD , meterReadRemark);
							// The balance is wrapped as Money in the installation's currency, not
							// the account's.
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.CURRENT_BAL , new Money(currentBal , InstallationHelper.getInstallation().getCurrency().getId()));
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.BILL_ID , bill_id );
							// meterList is the same object later added to billRoot.
							// createMeterRead has already posted the readings, so only the
							// response sees the zeroed values.
							Iterator iter1 = meterList.iterator();
						   
						    // clear the register readings before returning the list
						    while (iter1.hasNext()) {
						        DataElement listBody = (DataElement) iter1.next();
						        
						        	 listBody.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.list_METER_LST.REG_READING,new BigDecimal(java.math.BigDecimal.ZERO));
						        }
							billRoot.addList(meterList);
							
							initialSession.saveChanges();
							
							
						    // Runs after saveChanges. It finds bills linked to this service
						    // agreement through a balance snapshot and at least one non-canceled
						    // segment, sorted by bill date descending. firstRow therefore gives
						    // the most recent bill date, which goes into BILL_DT.
						    Query lastBillDate = createQuery(" FROM Bill b,BillSaBalanceSnapshot bs ,BillSegment bsg WHERE bsg.billId = b.id AND b.id = bs.id.bill AND bs.id.serviceAgreement = :said AND bsg.billSegmentStatus!=:bsgCanc ");
							lastBillDate.bindId("said", (StringId)contractId);
							lastBillDate.bindLookup("bsgCanc", BillSegmentStatusLookup.constants.CANCELED);
						    lastBillDate.addResult("billDate", "b.billDate");
						    lastBillDate.orderBy("billDate", -1);
							 if (notNull(lastBillDate))
					         {
								Date billDate = (Date)lastBillDate.firstRow();
								billDt = billDate;
					         }
							
							billRoot.put(CmTrustReadAndGenerateBill_Gen.STRUCTURE.BILL_DT, billDt);
						    
						    logger.info("SessionCounter= " + sessionCounter++ + " Exist From Save Method  >>>>>>> ");				
						} 
						catch (ApplicationError e) { 
							initialSession.rollback();
							ServerMessage sm = e.getServerMessage();

							addError(sm);
						}
						catch (Exception e) { 
							logger.info("SessionCounter= " + sessionCounter++ + " Error while Bill retrival information: "+e);
							initialSession.rollback();
							if (e instanceof RuntimeException) throw (RuntimeException) e;
							throw new RuntimeException(e);
						}
						
					// The phone goes to the account's main customer, looked up after the bill work
					// and outside the change set above.
					perid = getpersonid(acct);
						
						personid=new Person_Id(perid);
					
					CmPhoneUpdate_Impl cmphnup=new CmPhoneUpdate_Impl();
						
					cmphnup.insertorupdate(personid, phone);
			
				}
				
				else if (length>10 || length<10){
					// This condition is true for every length other than 10. For example, an
					// 11-digit number gets the length message, not a format error.
					addError(MessageRepository.mobile_length("Mobile lenght must be  ten digit"));
				}
			}			
			else{	
					addError(MessageRepository.invalid_format("Enter only numeric values"));
			}
	} 
	
	
	/**
	 * Walks the account's persons and returns the id of the first one flagged as main customer, or
	 * null if none is flagged. The set gives no defined order.
	 */
	private String getpersonid(Account acct) {
	String person = null;

	Iterator i = acct.getPersons().asSet().iterator();
		    
			while (i.hasNext()) {
				
		    AccountPerson accountPerson = (AccountPerson) i.next();
		    if (accountPerson.getIsMainCustomer().equals(Bool.TRUE)) {
		    	
		    	person = accountPerson.getId().getPersonId().getIdValue();
		      break;
		    }
		  }
		  return person;
	}


	/**
	 * Returns true only when every character passes Character.isDigit, which also accepts
	 * non-ASCII Unicode digits. "98765x4321" fails at the 'x', and an empty string returns true
	 * because the loop never runs.
	 */
	public static boolean isInteger(String anyValue) 
	{  
	      for (int j = 0; j < anyValue.length(); j++) 
	      {    	  
	        if (!(Character.isDigit(anyValue.charAt(j))))
	        {return false;}  
	      }
	      return true;
	  }
	
	/**
	 * Treats null, and any object whose toString is blank after trimming, as empty. For example, "
	 * " gives false.
	 */
	protected static boolean isNotNullOrEmpty(Object obj)
    {
      if (obj == null)
        return false;
      if (obj.toString().trim().length() == 0)
        return false;
      return true;
    }

	public void createMeterRead(ItemList<DataElement> meterList) {
		// this method posts a meter read for an meter configuration id

		Document stagingDocument = null;
		Iterator meterConfigIter= meterList.iterator();
		
		// Collects distinct configuration ids first. Rows for configs A, A and B give two
		// documents: A with two registers and B with one. HashSet iteration means the documents
		// are posted in no fixed order.
		Set<String> countMtrs=new HashSet();
		while(meterConfigIter.hasNext()){
			DataElement meterConfigList=(DataElement) meterConfigIter.next();
			
			countMtrs.add((String)meterConfigList.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.list_METER_LST.MTR_CONFIG_ID));
		}
		
		for(String meterConfigs:countMtrs){
		
		
		// Each configuration gets its own new document, so registers from different meters never
		// share one meter read.
		stagingDocument = DocumentHelper.createDocument();
		Element meterRead = stagingDocument.addElement(MR_BO);
		
		
		meterRead.addElement("readDateTime").addText(readDateTime.toString());				
		meterRead.addElement("readSource").addText(meterSource);
		// Written as TRUE for every read, whatever USE_ON_BILL_SW was in the request.
		meterRead.addElement("useOnBill").addText(Bool.TRUE.toString());
		

		Iterator iter = meterList.iterator();
		
	    while (iter.hasNext()) {
	        DataElement listBody = (DataElement) iter.next();
	        
	        
	        mtrConfId = listBody.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.list_METER_LST.MTR_CONFIG_ID);
	        	// Matching ignores case, so a row whose id differs from the set entry only in
	        	// letter case still joins that document's registers.
	        	if(mtrConfId.equalsIgnoreCase(meterConfigs)){

	        	Element elementRegister = meterRead.addElement("register");   		
        		elementRegister.addElement("registerId").addText(listBody.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.list_METER_LST.REG_ID));
		        elementRegister.addElement("readSequence").addText(listBody.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.list_METER_LST.READ_SEQ).toString());
		        elementRegister.addElement("badgeNbr").addText(listBody.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.list_METER_LST.BADGE_NBR));
		        elementRegister.addElement("registerReading").addText(listBody.get(CmTrustReadAndGenerateBill_Gen.STRUCTURE.list_METER_LST.REG_READING).toString());
		        // All registers share the single read type taken from the request header, not a
		        // value per row.
		        elementRegister.addElement("readType").addText(readType.value());
	        	
	        }
	    
	    }
	    
	    // Added after the register loop, so it follows the register elements in the document.
	    meterRead.addElement("meterConfigurationId").addText(meterConfigs);
	    
        Element elementRemark = meterRead.addElement("remark");
        elementRemark.addElement("readerRemark").addText(meterReadRemark);
		
		
		try {
			
			// Each document is added separately. A failure for one configuration is recorded as an
			// error and the loop goes on to the next, so earlier reads stay staged in the caller's
			// change set.
			Document result = BusinessObjectDispatcher.execute(stagingDocument, BusinessObjectActionLookup.constants.ADD);
			
			meterRead = result.getRootElement();
			
			String mrId = meterRead.valueOf("meterReadId");
			
			
			
			logger.info("SessionCounter= " + sessionCounter++ + "  **Meter Read Id created******"+ mrId);


		} catch (ApplicationError e) {

			ServerMessage sm = e.getServerMessage();

			addError(sm);

		}
	    
	    
		}

	}

	/**
	 * A failure does not return: ApplicationError messages are added as errors, and any other
	 * exception is logged and rethrown.
	 */
	private Bill generateBill(Session billSession, Account_Id accountId, DateTime readDateTime) {
		// Uses the read date as both the accounting date and the cutoff date, disallows estimates,
		// then freezes the bill and completes it with the account's bill cycle. On an
		// ApplicationError the message is recorded and the method still returns. It returns null
		// if generateAndFreezeBill failed, or the frozen but uncompleted bill if complete failed.
		logger.info("SessionCounter= " + sessionCounter++ + " Generating Bill >>>>>>>>>>>>>>>");
		
		Bill bill = null;	
		
		Account account = accountId.getEntity();
		BillCycle billCycle = account.getBillCycleId().getEntity();
				
		// Only the date part of the read timestamp is used, so a read at any time of day bills up
		// to that calendar date.
		Date billDate = readDateTime.getDate();
		
		BillGenerationData billGenData = new BillGenerationData_Impl();
		billGenData.setAccountingDate(billDate);
		billGenData.setAreEstimatesAllowed(Bool.FALSE);
		billGenData.setCutoffDate(billDate);
		billGenData.setHasBillingOption(Bool.TRUE);
		
		try {
			bill = account.generateAndFreezeBill(billGenData);
			
			logger.info("SessionCounter= " + sessionCounter++ + "  Bill Generated >>>>>>>>>>>>>>>");
			
			BillCompletionInputData billComInputData = new BillCompletionInputData_Impl();
			
			// The bill cycle is fetched again through the bill's own account. That is the same
			// account as above, so it resolves to the same cycle.
			billComInputData.setBillCycle(bill.getAccount().getBillCycleId().getEntity());
			billComInputData.setBillDate(billDate);
			
			bill.complete(billComInputData);
			logger.info("SessionCounter= " + sessionCounter++ + "  Bill Completed >>>>>>>>>>>>>>>");
		} catch (ApplicationError e) { 
			
			ServerMessage sm = e.getServerMessage();
			addError(sm);
		
		} 
		catch (Exception e) { 
			logger.error("Error While bill generation:"+e.getMessage());
			// Non-application exceptions are logged and propagated unchecked so that change() can
			// roll back the session.
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}
		
		return bill; 
	}
	

}
