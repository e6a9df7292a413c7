/*
 * Builds a comma-separated text file of recent bills for customer contacts of the email and fax
 * contact types, and does all of this work while the job's work is being built. getJobWork calls
 * prepareFile, which loads contacts logged in the last NO_OF_DAYS_CC days and finds each contact
 * person's account and name. It then writes one line per recent completed bill through
 * InsertDataIntoFile. The file is opened on the first line written and closed by saveData at the
 * end of prepareFile. Failed or incomplete rows go through errorHandling, which counts them and
 * adds an error once the count reaches MAX_ERRORS.
 */
package com.norritec.cm.domain.ccc.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristic;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContactCharacteristics;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.cm.domain.MessageRepository;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CMDuplicateBillLogic extends CMDuplicateBillLogic_Gen  {
	/**
	 * Set to 1 on the first InsertDataIntoFile call so the output file is opened at most once per
	 * run, even if opening fails.
	 */
	int data=0;
	/**
	 * Shared by InsertDataIntoFile, which opens the writers, and saveData, which flushes, closes
	 * and nulls them.
	 */
	FileWriter fileWriter = null;
	BufferedWriter bufferedWriter = null;
	@Override
	public JobWork getJobWork(){
		// One work unit keyed by the batch control id. The worker does nothing with it, since the
		// file is written before this method returns.
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(this.getBatchControlId());
		List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<ThreadWorkUnit>();
		threadWorkUnitList.add(threadWorkUnit);
		// Runs the whole extract in the calling thread before the job work is returned.
		this.prepareFile();
		return this.createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}
	private void prepareFile() {
		String acctId=null;
		String personName=null;
		String ccId=null;
		String faxNumber=null;
		String emailId=null;
		String billId = null;
		String billDate = null;
		String dueDate = null;
		String billAmount = null;
		List<CustomerContact> ccIds = this.getCustomerContactIds();
		// With no contacts, no line is written and the file is never created, because only
		// InsertDataIntoFile opens it.
		if (ccIds.size()>0)
		{
			for(CustomerContact row : ccIds){
				acctId=this.getAccountId(row.getPerson());
				// Contacts whose person has no AccountPerson row are skipped.
				if (acctId == null) {
					continue;
				}
				ccId=row.getId().getIdValue().trim();
				Query<PersonName> perQry = createQuery("from PersonName pn where pn.id.person=:person");
				perQry.bindId("person", (StringId) row.getPerson().getId());
				// Uses the first PersonName row found for the person.
				personName=perQry.firstRow().getEntityName().trim();
				if(row.getCustomerContactType().getId().getContactType().trim().equalsIgnoreCase(this.getParameters().getCC_EMAIL().trim())){
					emailId=row.getPerson().getEmailAddress();
					// Email contacts carry the literal N as the fax field, so the
					// all-fields-present check in InsertDataIntoFile does not drop the row.
					faxNumber="N";
					int nmmth=1;
					CustomerContactCharacteristics cccs=row.getCharacteristics();							
					for(CustomerContactCharacteristic ccc:cccs){	
						     // The NMMTH characteristic sets how many of the newest bills to
						     // write, and defaults to 1 when absent. A later matching
						     // characteristic overrides an earlier one.
						     if(ccc.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("NMMTH")){
								String cccVal=ccc.getAdhocCharacteristicValue();
								nmmth=Integer.parseInt(cccVal.trim());
							}
						} 
					int count=0;
					List<com.norritec.base.api.QueryResultRow> billList=this.getLatestBills(new Account_Id(acctId).getEntity());
					Iterator<QueryResultRow> resultRowIterator = billList.iterator();
					// The cap is cut to the number of bills found. For example, NMMTH 2 with five
					// completed bills writes the two newest, and with one bill it writes one.
					if(billList.size()<nmmth){
					       nmmth=billList.size();
					}
					while (resultRowIterator.hasNext()) {
						QueryResultRow resultRow = resultRowIterator.next();
						Bill_Id bi=(Bill_Id)resultRow.get("billid");
						Bill bill=((Bill)bi.getEntity());
						count++;
						// Counting before the check means the loop stops once nmmth bills have
						// been taken. Null bills still use up a slot.
						if(count>nmmth){
							break;
						}
						if (notNull(bill)) {
							billId = bill.getId().getIdValue().trim();
							billDate = bill.getBillDate().toString();
							dueDate = bill.getDueDate().toString();
							billAmount = this.getBillAmount(bi.getIdValue().trim());							
							this.InsertDataIntoFile(acctId,ccId,personName,billId, billDate, billAmount,dueDate, emailId,faxNumber);					
						}					
					}
				}else if(row.getCustomerContactType().getId().getContactType().trim().equalsIgnoreCase(this.getParameters().getCC_FAX().trim())){
					// Fax contacts get the email address configured for the account's division.
					// Any other division leaves emailId null, and InsertDataIntoFile then skips
					// the row and counts an error.
					String cisDivId= ((Account)new Account_Id(acctId).getEntity()).getDivisionId().getIdValue().trim();
					// Use the DISCOM email id of the account's division
					emailId=null;
					if(cisDivId.equalsIgnoreCase("PVVNL")){
						emailId=this.getParameters().getDISCOM_PVVNL_EMAILID();
					}
					if(cisDivId.equalsIgnoreCase("MVVNL")){
						emailId=this.getParameters().getDISCOM_MVVNL_EMAILID();
					}
					if(cisDivId.equalsIgnoreCase("PUVNL")){
						emailId=this.getParameters().getDISCOM_PUVNL_EMAILID();
					}
					if(cisDivId.equalsIgnoreCase("DVVNL")){
						emailId=this.getParameters().getDISCOM_DVVNL_EMAILID();
					}
					int nmmth=1;
					CustomerContactCharacteristics cccs=row.getCharacteristics();							
					for(CustomerContactCharacteristic ccc:cccs){	
						     if(ccc.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("NMMTH")){
								String cccVal=ccc.getAdhocCharacteristicValue();
								nmmth=Integer.parseInt(cccVal.trim());
						     }
					}			
					// Only phones of type FAX are used, and each one produces its own set of bill
					// lines.
					Query<PersonPhone> ppQry= createQuery("from PersonPhone pp where pp.id.person=:person and pp.phoneType='FAX'");
					ppQry.bindId("person", (StringId) row.getPerson().getId());
					List<PersonPhone> ppList=ppQry.list();
					if(ppList.size()>0){
						for(PersonPhone pp:ppList){
							faxNumber=pp.getPhone();
							int count=0;
							List<com.norritec.base.api.QueryResultRow> billList=this.getLatestBills(new Account_Id(acctId).getEntity());
							Iterator<QueryResultRow> resultRowIterator = billList.iterator();
							// nmmth keeps its capped value across fax numbers. The bill list is
							// the same each time, so the cap is unchanged.
							if(billList.size()<nmmth){
							       nmmth=billList.size();
							}
							while (resultRowIterator.hasNext()) {
								QueryResultRow resultRow = resultRowIterator.next();
								Bill_Id bi=(Bill_Id)resultRow.get("billid");
								Bill bill=((Bill)bi.getEntity());
								// The pre-increment gives the same limit as in the email branch:
								// bills 1 to nmmth are written.
								if(++count>nmmth){
									break;
								}
								if (notNull(bill)) {
									billId = bill.getId().getIdValue().trim();
									billDate = bill.getBillDate().toString();
									dueDate = bill.getDueDate().toString();
									billAmount = this.getBillAmount(bi.getIdValue().trim());							
									this.InsertDataIntoFile(acctId,ccId,personName,billId, billDate, billAmount,dueDate, emailId,faxNumber);					
						        }					
							}
						}
					}
				}
			}
		}
	    // Closes the file after all contacts are processed.
	    this.saveData();		
  }
	private void saveData() {
			try {
				if (bufferedWriter != null) {
					try {
						// A flush failure is printed but does not stop the close.
						bufferedWriter.flush();
					} catch (Exception e) {e.printStackTrace();}					
					bufferedWriter.close();
					bufferedWriter = null;
				}
				if (fileWriter != null) {
					fileWriter.close();
					fileWriter = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	 }	
	
	private List<CustomerContact> getCustomerContactIds(){
		List<CustomerContact> ccList=null;
		// Midnight of the current system date, used as the start of the window.
		com.norritec.base.api.datatypes.Time time = new Time(0,0,0);
		Date date = this.getSystemDateTime().getDate();
		DateTime dttm1 = new DateTime(date, time);
		DateTime dttm=this.getSystemDateTime();
		// For example, a system time of 14:25 on day D with NO_OF_DAYS_CC of 3 selects contacts
		// from 00:00 on day D-3 through 14:25 on day D.
		int noOfDays= Integer.parseInt(this.getParameters().getNO_OF_DAYS_CC());
		try{					
			Query<CustomerContact> ccQry = createQuery("from CustomerContact cc where cc.contactDateTime between :Date1 and :Date2 and cc.customerContactType.id.contactType in('" + this.getParameters().getCC_EMAIL().trim() + "','" + this.getParameters().getCC_FAX().trim() + "')");
			ccQry.bindDateTime("Date1", dttm1.addDays(-noOfDays));
			ccQry.bindDateTime("Date2", dttm);
			// Any exception leaves the list null.
			ccList=ccQry.list();
		}
		catch(Exception e){}
		return  ccList;
	}
	
	private String getAccountId(Person per){
		String accId=null;
		try{
			Query<AccountPerson> accQry = createQuery("from AccountPerson accPer where accPer.id.person.id=:per");
			accQry.bindId("per", (StringId) per.getId());
			// When a person has several accounts, only the account in the first row is used.
			if (accQry.list().size()>0)
			     accId=accQry.firstRow().getId().getAccountId().getIdValue().trim();
		}
		catch(Exception e){}
		return  accId;
	}

	private List<com.norritec.base.api.QueryResultRow> getLatestBills(Account acct)
    {
		List<com.norritec.base.api.QueryResultRow> billList=null;		
		try
		{
			Query<QueryResultRow> bllQry = createQuery("from Bill bll where bll.billStatus=:blsts and  bll.account=:acct ");
			bllQry.bindLookup("blsts", BillStatusLookup.constants.COMPLETE);
			bllQry.bindEntity("acct", (SimpleKeyedBusinessEntity) acct);
			bllQry.addResult("billDate", "bll.billDate");
			bllQry.addResult("billid","bll.id");
			// A direction of -1 sorts by bill date, newest first, so the capped loops in
			// prepareFile take the latest bills.
			bllQry.orderBy("billDate",-1);
			billList=bllQry.list();
        }
	    catch(Exception e){}
		return billList;
	}
	
	private String getBillAmount(String billid){
		String crntamt=null;			
		try
		{	
			// The amount is the sum of currentAmount across all balance snapshot rows of the bill.
			Query qry = createQuery("from BillSaBalanceSnapshot blsa where blsa.id.bill=:billid");
			qry.bindId("billid", (StringId) new Bill_Id(billid));
			qry.addResult("cramnt","sum(blsa.currentAmount)");
			qry.listSize();
            Money crrntAmnt =  (Money) qry.firstRow();
            crntamt=crrntAmnt.getAmount().toString();  					
        }
	    catch(Exception e) {
	        // On failure an error is counted and null is returned, so InsertDataIntoFile skips
	        // that bill's line.
	        this.errorHandling();
	    }
		return crntamt;
	}
	
	public void InsertDataIntoFile(String acctId, String ccId, String personName, String billId, String billDate, String billAmount, String dueDate, String emailId, String faxNumber) {
		if(data==0){
			String filepath = this.getParameters().getFILEPATH().trim();
			String str =this.getParameters().getBatchControlId().getIdValue().trim();
			String filename = new StringBuilder().append(str).append(".txt").toString();
			try {				
				// The file is named after the batch control id with a .txt suffix and placed under
				// FILEPATH. It is opened with append false, so a rerun replaces the earlier file.
				File file = new File(new StringBuilder().append(filepath).append("//").append(filename).toString());
				if (fileWriter == null || bufferedWriter == null) {
					fileWriter = new FileWriter(file, false);
					bufferedWriter = new BufferedWriter(fileWriter);
				}
			} catch (IOException e) {
				// A failed open is reported as an error, and data is still set to 1, so later
				// calls do not retry.
				this.addError(MessageRepository.fileError("File Path Is Wrong"));
				e.printStackTrace();
			}
			data = 1;
		}	
		// A line is written only when all nine fields are non-null. Otherwise the bill is counted
		// as an error.
		if (acctId == null || ccId == null || personName == null || billId == null || billDate == null
				|| billAmount == null || dueDate == null || emailId == null || faxNumber == null) {
			this.errorHandling();
			return;
		}
		try {
			// The nine fields are written in a fixed order, joined by commas with no quoting. This
			// order is the layout of each line in the file.
			bufferedWriter.write(acctId);
			bufferedWriter.write(',');
			bufferedWriter.write(ccId);
			bufferedWriter.write(',');
			bufferedWriter.write(personName);
			bufferedWriter.write(',');
			bufferedWriter.write(billId);
			bufferedWriter.write(',');
			bufferedWriter.write(billDate);
			bufferedWriter.write(',');
			bufferedWriter.write(billAmount);
			bufferedWriter.write(',');
			bufferedWriter.write(dueDate);
			bufferedWriter.write(',');
			bufferedWriter.write(emailId);
			bufferedWriter.write(',');
			bufferedWriter.write(faxNumber);
			bufferedWriter.newLine();
		} catch (Exception e) {
			// Ends the partial line so the next record starts on a new line.
			try { bufferedWriter.newLine(); } catch (Exception e1) {}
			this.errorHandling();
		}
	}
	private int maxErrorCount = 0;
	private int maxErrors = 0;
	private void errorHandling(){
		// MAX_ERRORS is read again on every error. The message is added on each error once the
		// count reaches the limit: with MAX_ERRORS 3, the third and every later error add it.
		this.maxErrors = this.getParameters().getMAX_ERRORS().intValue();
		this.maxErrorCount++;
		if (notNull(this.maxErrors)) {
			if (this.maxErrorCount >= this.maxErrors) {
				this.addError(MessageRepository.isMaxError(String.valueOf(this.maxErrors)));
			}
		}	
	}
	public Class<CMDuplicateBillLogicWorker> getThreadWorkerClass() {
		return CMDuplicateBillLogicWorker.class;
	}
	public static class CMDuplicateBillLogicWorker extends
			CMDuplicateBillLogicWorker_Gen {
				/**
				 * Commits after each work unit, and this job has just one.
				 */
				public ThreadExecutionStrategy createExecutionStrategy() {
					return new CommitEveryUnitStrategy(this);
				}				

				/**
				 * Always reports success, because the file was already produced in getJobWork.
				 */
				public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
					return true;
				}
	}
}
