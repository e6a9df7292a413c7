/*
 * Builds a comma-separated text file of recent completed bills for customers who asked for bill
 * copies by email or fax, and does all of it while the job is being set up. getJobWork calls
 * prepareFile before it returns one work unit keyed by the batch control id, and the worker's
 * executeWorkUnit only returns true. prepareFile finds contacts of the configured email and fax
 * types inside the day window and resolves each contact's person to an account. It then picks up
 * to NMMTH of that account's latest bills and passes each one to InsertDataIntoFile. The writer
 * fields open on the first row, guarded by data, and saveData closes them, while errorHandling
 * counts failures against MAX_ERRORS.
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
import com.norritec.cm.domain.common.MessageRepository;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CMDuplicateBillLogic extends CMDuplicateBillLogic_Gen
{
	/**
	 * Set to 1 once InsertDataIntoFile has tried to open the output file, so the open is attempted
	 * at most once per job instance, even when it fails.
	 */
	int data = 0;
	/**
	 * Shared by InsertDataIntoFile and saveData; these stay null until the first row is written
	 * and become null again after saveData closes them.
	 */
	FileWriter fileWriter= null;
	BufferedWriter bufferedWriter = null;


	@Override
	public JobWork getJobWork() 
	{
		// Only one work unit is created, so a single thread runs and its unit carries the batch
		// control id as its primary id.
		ThreadWorkUnit threadWorkUnit = new ThreadWorkUnit();
		threadWorkUnit.setPrimaryId(getBatchControlId());
		List<ThreadWorkUnit>  threadWorkUnitList = new  ArrayList<ThreadWorkUnit>();
		threadWorkUnitList.add(threadWorkUnit);

		//Writes the bill file before the single work unit is handed out
		prepareFile();
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}


	/**
	 * Runs inside the job itself, not in the worker threads; the closing saveData call flushes and
	 * closes whatever InsertDataIntoFile opened.
	 */
	private void prepareFile() 
	{
		//Customer Contact Variables
		String acctId = null;
		String personName = null;
		String ccId = null;
		String faxNumber = null;
		String emailId = null;
		String billId = null;
		String billDate = null;
		String dueDate=null;
		String billAmount = null;

		//Getting Customer Contacts of the last NO_OF_DAYS_CC days
		List<CustomerContact> ccIds = getCustomerContactIds();
		
		if(ccIds.size()>0)
		{
			for(CustomerContact row : ccIds)
			{			
				//One ACCT ID will be found for one Customer Contact
				acctId = getAccountId(row.getPerson());
				// Contacts whose person has no account-person row, or whose lookup failed, are
				// skipped and produce no lines.
				if (acctId == null) {
					continue;
				}


				// Getting CC Id
				ccId = row.getId().getIdValue().trim();

				// Getting Person Name
				Query<PersonName> perQry = createQuery("from PersonName pn where pn.id.person=:person");
				perQry.bindId("person", row.getPerson().getId());
				// Takes the first name row found for the person; the query has no ordering, so for
				// a person with several names the database decides which one is used.
				personName = perQry.firstRow().getEntityName().trim();


				//Getting Email Id
				if(row.getCustomerContactType().getId().getContactType().trim().equalsIgnoreCase(getParameters().getCC_EMAIL().trim()))
				{
					//Getting EmailId
					emailId = row.getPerson().getEmailAddress();
					// Email rows carry the letter N in the fax column, so all nine fields are
					// non-null for this branch.
					faxNumber = "N";	

					//Getting Number of Bills
					CustomerContactCharacteristics cccs = row.getCharacteristics();
					// Defaults to one bill when the contact has no NMMTH characteristic; if
					// several are present the last one seen wins, and a non-numeric value throws
					// NumberFormatException out of prepareFile.
					int nmmth = 1;
					for(CustomerContactCharacteristic ccc : cccs)
					{
						if(ccc.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("NMMTH"))
						{
							String cccVal  = ccc.getAdhocCharacteristicValue();
							nmmth = Integer.parseInt(cccVal.trim());
						}
					}// ends CCC for loop
					int count = 0;

					//Getting latest Complete Bills
					List<QueryResultRow> billList = getLatestBills(new Account_Id(acctId).getEntity());
					Iterator<QueryResultRow> iterator = billList.iterator();
					
					// Clamps the bill count to the bills that exist. For example, NMMTH 3 with 2
					// completed bills gives nmmth 2, and with 5 bills the loop below breaks on the
					// fourth because count then exceeds 3.
					if(billList.size()<nmmth)
					{
						nmmth=billList.size();
					}
					while(iterator.hasNext())
					{
						QueryResultRow resultRow = iterator.next();
						Bill_Id bi=(Bill_Id)resultRow.get("billid");

						Bill bill = bi.getEntity();
						count++;
						if(count>nmmth)
						{
							break;
						}

						// A bill id whose entity is not found still counts toward nmmth but writes
						// no line.
						if(notNull(bill))
						{
							{
								//Getting Bill Id
								billId =bill.getId().getIdValue().trim();

								//Getting Bill Date
								billDate = bill.getBillDate().toString();

								//Getting Due Date
								dueDate = bill.getDueDate().toString();

								//Getting Bill Amount
								billAmount = getBillAmount(bi.getIdValue().trim());
								// The amount is the summed current amount of the bill's balance
								// snapshots, or null if that query threw, in which case
								// InsertDataIntoFile drops the row.
								InsertDataIntoFile(acctId,ccId,personName,billId,billDate,billAmount,dueDate,emailId,faxNumber);
							}
						}
					}//End While Loop

				}
				//Getting Fax Number
				else if(row.getCustomerContactType().getId().getContactType().trim().equalsIgnoreCase(getParameters().getCC_FAX().trim()))
				{
					//Getting DivisionId
					String divsionId = new Account_Id(acctId).getEntity().getDivisionId().getIdValue().trim();

					//Getting Email ID
					emailId = getParameters().getDISCOM_EMAILID();

					//Getting Number of Bills
					CustomerContactCharacteristics cccs = row.getCharacteristics();
					// In this fax branch the email column holds the DISCOM_EMAILID parameter, not
					// the person's own address; NMMTH is read the same way as in the email branch.
					int nmmth = 1;
					for(CustomerContactCharacteristic ccc : cccs)
					{
						if(ccc.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("NMMTH"))
						{
							String cccVal  = ccc.getAdhocCharacteristicValue();
							nmmth = Integer.parseInt(cccVal.trim());
						}
					}// ends CCC for loop


					// Each FAX phone of the person produces its own set of lines, so two fax
					// numbers write every chosen bill twice, and a person with no fax phone writes
					// nothing.
					Query<PersonPhone> ppQry = createQuery("from PersonPhone pp where pp.id.person=:person and pp.phoneType='FAX'");
					ppQry.bindId("person", row.getPerson().getId());
					List<PersonPhone> ppList = ppQry.list();
					if(ppList.size()>0)
					{
						for(PersonPhone pp : ppList)
						{
							//Getting Fax Number
							faxNumber = pp.getPhone();
							int count = 0;
							//Getting latest Complete Bills
							List<QueryResultRow> billList = getLatestBills(new Account_Id(acctId).getEntity());
							Iterator<QueryResultRow> iterator = billList.iterator();
							if(billList.size()<nmmth)
							{
								nmmth=billList.size();
							}
							while(iterator.hasNext())
							{
								QueryResultRow resultRow = iterator.next();
								Bill_Id bi=(Bill_Id)resultRow.get("billid");
								Bill bill = bi.getEntity();
								count++;
								if(count>nmmth)
								{
									break;
								}

								if(notNull(bill))
								{
									{					
										//Getting Bill Id
										billId =bill.getId().getIdValue().trim();

										//Getting Bill Date
										billDate = bill.getBillDate().toString();

										//Getting Due Date
										dueDate = bill.getDueDate().toString();

										//Getting Bill Amount
										billAmount = getBillAmount(bi.getIdValue().trim());
										InsertDataIntoFile(acctId,ccId,personName,billId,billDate,billAmount,dueDate,emailId,faxNumber);		
									}
								}
							}//End While Loop
						}
					}
				}
			}
		}
		// Runs even when no rows were written; the writers are then still null, nothing is closed
		// and no file is created.
		saveData();
	}


	/**
	 * A flush failure is only printed so that the close still runs, and both fields are set to
	 * null after closing.
	 */
	private void saveData() {
		
		try {
			 if(bufferedWriter !=null){
	                try{
	                	bufferedWriter.flush();
	                }
	                catch(Exception Ex){
	                	Ex.printStackTrace();
	                }
	                bufferedWriter.close();
	                bufferedWriter =null;
	            }
	            if(fileWriter !=null){
	            	fileWriter.close();
	            	fileWriter =null;
	            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}


	private List<CustomerContact> getCustomerContactIds()
	{
		List<CustomerContact> ccList = null;
		// The window starts at midnight of the system date minus NO_OF_DAYS_CC days and ends at
		// the current system time. For example, 2 days at 15:00 on the 10th takes contacts from
		// 00:00 on the 8th through 15:00 on the 10th.
		Time time = new Time(0,0,0);
		Date date = getSystemDateTime().getDate();
		DateTime dttm1 = new DateTime(date, time);//from day start
		DateTime dttm = getSystemDateTime();

		// Parsed outside the try, so a non-numeric value propagates to the caller instead of being
		// swallowed below.
		int noOfDays = Integer.parseInt(getParameters().getNO_OF_DAYS_CC());
		try
		{
			//Getting email and fax Customer Contacts within the date range
			Query<CustomerContact> ccQry = createQuery("from CustomerContact cc where cc.contactDateTime between :Date1 and :Date2 and cc.customerContactType.id.contactType in('"+getParameters().getCC_EMAIL().trim()+"','"+getParameters().getCC_FAX().trim()+"')");
			ccQry.bindDateTime("Date1", dttm1.addDays(-noOfDays));
			ccQry.bindDateTime("Date2", dttm);
			ccList = ccQry.list();

			return ccList;
		}
		catch(Exception e)
		{

		}
		// Reached only when the query threw, and then returns null.
		return ccList;
	}




	/**
	 * Returns the account of the first account-person row for the person, or null when there is
	 * none or the query throws; the query runs twice, once to count rows and once to read the
	 * first one.
	 */
	private String getAccountId(Person per)
	{
		String accId = null;
		try
		{
			Query<AccountPerson> accQry = createQuery("from AccountPerson accPer where accPer.id.person.id=:per");
			accQry.bindId("per", per.getId());
			if(accQry.list().size()>0)
				accId = accQry.firstRow().getId().getAccountId().getIdValue().trim();	
		}
		catch(Exception e)
		{

		}
		return accId;
	}

	/**
	 * Completed bills of the account, newest bill date first, with each row exposing the bill id
	 * under billid; null if the query throws.
	 */
	private List<QueryResultRow> getLatestBills(Account acct)
	{
		List<QueryResultRow> billList = null;
		try
		{
			Query<QueryResultRow> bllQry = createQuery("from Bill bll where bll.billStatus=:blsts and "+" bll.account=:acct ");

			bllQry.bindLookup("blsts", BillStatusLookup.constants.COMPLETE);
			bllQry.bindEntity("acct", acct);
			bllQry.addResult("billDate","bll.billDate");
			bllQry.addResult("billid","bll.id");
			bllQry.orderBy("billDate",-1);
			billList = bllQry.list();
		}
		catch(Exception e)
		{

		}
		return billList;

	}
	/**
	 * Sums currentAmount over all balance snapshot rows of the bill into one Money value and
	 * returns its amount as text; any exception counts toward the error limit and yields null.
	 */
	private String getBillAmount(String billid)
	{
		String crntamt = null;
		try
		{
			Query qry = createQuery("from BillSaBalanceSnapshot blsa where blsa.id.bill=:billid");
			qry.bindId("billid", new Bill_Id(billid));
			qry.addResult("cramnt", "sum(blsa.currentAmount)");
			int size=(int)qry.listSize();
			Money crrntAmnt = (Money)qry.firstRow();
			crntamt = crrntAmnt.getAmount().toString();


		}
		catch (Exception e) 
		{
			errorHandling();
		}
		
		return crntamt;

	}

	/**
	 * Writes one line of account, contact, person name, bill, bill date, amount, due date, email
	 * and fax, joined by commas with no quoting or escaping.
	 */
	public void InsertDataIntoFile(String acctId,String ccId,
			String personName,String billId,
			String billDate,String billAmount,String dueDate, String emailId,String faxNumber)
	{
		if(data==0)
		{
			String filepath = getParameters().getFILEPATH().trim();

			// The file is FILEPATH, then a double slash, then the batch control id with .txt; the
			// FileWriter opens it with append false, so each run overwrites the file.
			String filename = getParameters().getBatchControlId().getIdValue().trim()+".txt";
			try
			{
				File file = new File(filepath+"//"+filename);
				if(fileWriter == null || bufferedWriter==null)
				{
					fileWriter = new FileWriter(file, false);
					bufferedWriter = new BufferedWriter(fileWriter);
				}
			}
			catch (IOException e)
			{
				// A failed open records an error message but data is still set, so no later call
				// retries the open, and the writes below then fail and are counted through
				// errorHandling.
				addError(MessageRepository.fileError("File Path Is Wrong"));

				e.printStackTrace();
			}
			data =1;
		}

		// Any null field counts as one error and drops the row instead of writing a partial line.
		if (acctId == null || ccId == null || personName == null || billId == null || billDate == null
				|| billAmount == null || dueDate == null || emailId == null || faxNumber == null) {
			errorHandling();
			return;
		}
		try
		{
			// write to the file here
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
		}
		catch(Exception e)
		{
			// After a failed write the line is still ended so the next row starts on a new line,
			// although the failed row may already be partly written.
			try 
			{
				bufferedWriter.newLine();
			} catch (Exception ex) 
			{
				
			}
			errorHandling();

		}

	}
	
	/**
	 * maxErrorCount counts errors across the whole run; maxErrors is reloaded from the parameter
	 * on each errorHandling call.
	 */
	private int maxErrorCount = 0;
	private int maxErrors = 0;

	/**
	 * With MAX_ERRORS unset, errors are only counted; otherwise every error from the limit onward
	 * adds a message. For example, limit 3 adds messages on the third, fourth and each later
	 * error.
	 */
	private void errorHandling() 
	{
		maxErrorCount++;
		if(notNull(getParameters().getMAX_ERRORS()))
		{
			maxErrors = getParameters().getMAX_ERRORS().intValue();
			if(maxErrorCount >= maxErrors)
			{
				addError(MessageRepository.isMaxError(String.valueOf(maxErrors)));
			}
		}
	}


	@Override
	public Class<CMDuplicateBillLogicWorker> getThreadWorkerClass() {

		return CMDuplicateBillLogicWorker.class;
	}

	/**
	 * Commits after each work unit; the file is already written in getJobWork, so the single unit
	 * has nothing to process and just reports success.
	 */
	public static class CMDuplicateBillLogicWorker extends CMDuplicateBillLogicWorker_Gen
	{
		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}// createExecutionStrategy()

		@Override
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			return true;
		}// executeWorkUnit(ThreadWorkUnit unit)
	}// CMDuplicateBillLogicWorker


}
