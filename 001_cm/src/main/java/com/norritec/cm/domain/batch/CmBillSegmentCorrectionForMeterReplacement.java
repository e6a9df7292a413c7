/*
 * Finds bill segment exceptions raised with the configured message whose bill segment ends in the
 * month of the process date, then regenerates each segment and completes its bill. getJobWork
 * validates the message parameters, derives the month window into static fields and builds the
 * driver query, whose rows become work units for the worker class. For each exception, the worker
 * reads a meter read id from the exception's first message parameter and walks from that read's
 * old meter configuration to its service point and that point's newest meter history. It then
 * marks the new meter's estimate or force reads that fall on the scheduled read date as not usable
 * on bills, and calls generateBillSegment, which in turn calls freezeBillSegment. The worker reads
 * the static dates written by getJobWork, so they hold values only once getJobWork has run in the
 * same process.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.batch.WorkUnitResult;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReadCycle.entity.MeterReadCycle;
import com.norritec.ccb.domain.admin.meterReadSchedule.entity.MeterReadSchedule;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentException;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentException_Id;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillCompletionOutputData;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterEvent;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
 * Regenerates and completes bill segments that have a bill segment exception
 * caused by a meter replacement.
 */
public class CmBillSegmentCorrectionForMeterReplacement extends
		CmBillSegmentCorrectionForMeterReplacement_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmBillSegmentCorrectionForMeterReplacement.class);
	// Bill Segment Exception Details
	BigInteger messageCategoryId = BigInteger.ZERO;
	/**
	 * Both stay at their initial zero unless validateParameters confirms that the configured
	 * message exists; the driver query binds whatever values they hold.
	 */
	BigInteger messageNumber = BigInteger.ZERO;

	/**
	 * These are static because the worker is a static nested class and reads the business date and
	 * month bounds from here; every instance in the process shares them.
	 */
	static Date batchBusinessDate;
	Month currentMonth;
	static Date monthStartDate;
	static Date monthEndDate;



	/**
	 * Runs validateParameters first so the message ids are set before they are bound. It uses the
	 * processDate parameter, or today's system date if that parameter is absent.
	 */
	@SuppressWarnings("unused")
	public JobWork getJobWork() {
		validateParameters();
		batchBusinessDate = isNull(getParameters().getProcessDate())?getSystemDateTime().getDate():getParameters().getProcessDate();
		this.currentMonth = batchBusinessDate.getMonthValue();
		// The window spans day 1 to the month's last day, both inclusive for the between clause;
		// for a process date in a 30-day month, segments ending on day 1 through day 30 qualify.
		monthStartDate = new Date(batchBusinessDate.getYear(),currentMonth,1);
		monthEndDate = new Date(batchBusinessDate.getYear(),currentMonth,currentMonth.getDaysInMonth());
		// Driver Query: bill segment exceptions with the given message whose bill segment ends in the current month
		Query<BillSegmentException> billSegmentExceptionQuery
		= createQuery(" from BillSegmentException billSegmentException, BillSegment billSegment " 
					 +" where billSegmentException.messageId.messageCategoryId = :messageCategoryId"
					 +" and billSegmentException.messageId.messageNumber = :messageNumber"
				 	 +" and billSegmentException.id.billSegment = billSegment.id"
				 	 +" and billSegment.endDate between :monthStartDate and :monthEndDate ");
		
		billSegmentExceptionQuery.bindBigInteger("messageCategoryId", this.messageCategoryId);
		billSegmentExceptionQuery.bindBigInteger("messageNumber", this.messageNumber);
		billSegmentExceptionQuery.bindDate("monthStartDate", monthStartDate);
		billSegmentExceptionQuery.bindDate("monthEndDate", monthEndDate);
		// The worker casts each work unit's primary id to BillSegmentException_Id, so the selected
		// result must stay the exception entity.
		billSegmentExceptionQuery.addResult("BillSegmentException", "billSegmentException");
	
		// The count only decides whether to log an empty run; job work is created either way.
		long listSize = billSegmentExceptionQuery.listSize();
		
		if(listSize <= 0){
			
			logger.info("There is not any exception in Bill Segment for Meter Replacement ");
		}
		
		return createJobWorkForEntityQuery(billSegmentExceptionQuery);
	}

	public Class<CmBillSegmentCorrectionForMeterReplacementWorker> getThreadWorkerClass() {
		return CmBillSegmentCorrectionForMeterReplacementWorker.class;
	}

	/**
	 * Worker
	 */
	public static class CmBillSegmentCorrectionForMeterReplacementWorker extends
			CmBillSegmentCorrectionForMeterReplacementWorker_Gen {

	
		
		public CmBillSegmentCorrectionForMeterReplacementWorker() {
			super();
		}

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

 
		/**
		 * executeWorkUnit
		 */
		@Override
		public WorkUnitResult executeWorkUnitDetailedResult(
				ThreadWorkUnit threadWorkUnit) throws ThreadAbortedException,
				RunAbortedException {


			
			// If the exception no longer exists, its entity is null and the unit is handed to the
			// superclass with no changes.
			BillSegmentException_Id billSegmentException_Id
				= (BillSegmentException_Id) threadWorkUnit.getPrimaryId();
			
			if(notNull(billSegmentException_Id.getEntity())) { // If the Bill
																		// Segment
																		// Exception
																		// is
																		// present
				
				
				
		        MeterRead_Id meterRead_Id = new MeterRead_Id(billSegmentException_Id.getEntity().getMessageParameter1().trim());
		        // The exception's first message parameter carries a meter read id, trimmed of
		        // padding; that read's meter configuration is treated as the replaced (old) meter.
		        MeterConfiguration oldMeterConfiguration = meterRead_Id.getEntity().getMeterConfiguration();
		      
		        // History rows for the old configuration, newest removal date/time first; only the
		        // top row is used, and only to reach the service point the old meter sat on.
		        Query<QueryResultRow> spMeterHistoryQuery = createQuery
				(" from ServicePointMeterHistory spMeterHistory " 
				 + " where spMeterHistory.meterConfiguration = :meterConfiguration");
		        spMeterHistoryQuery.bindEntity("meterConfiguration", oldMeterConfiguration);
		        spMeterHistoryQuery.addResult("removalDateTime", "spMeterHistory.removalDateTime");
		        spMeterHistoryQuery.addResult("spMeterHistoryId", "spMeterHistory.id");
		        spMeterHistoryQuery.orderBy("removalDateTime", -1);
		        
		        
		        // With no history row for the old configuration, nothing is regenerated for this
		        // exception.
		        if(notNull(spMeterHistoryQuery.firstRow())) 
		        { // If query returns any entry
		        	
		        	QueryResultRow queryResultRow =  spMeterHistoryQuery.firstRow(); // corresponding to latest dated entry
		            
		        	ServicePointMeterHistory_Id servicePointMeterHistory_Id = (ServicePointMeterHistory_Id) queryResultRow.get("spMeterHistoryId");
		        	ServicePoint servicePoint = servicePointMeterHistory_Id.getEntity().getServicePoint();
		            	
		        	// Takes the first of all the service point's meter histories under descending
		        	// removal date/time as the new meter's history; its configuration is the meter
		        	// whose reads are examined below.
		        	Query<QueryResultRow> spMtrHisQuery = createQuery(" from ServicePointMeterHistory spMeterHistory " 
		        	    		 																	 + " where spMeterHistory.servicePoint = :servicePoint");
		        	spMtrHisQuery.bindEntity("servicePoint", servicePoint);
		        	spMtrHisQuery.addResult("removalDateTime", "spMeterHistory.removalDateTime");
		        	spMtrHisQuery.addResult("ServicePointMeterHistory", "spMeterHistory");
		        	spMtrHisQuery.orderBy("removalDateTime", -1);
		        	QueryResultRow resultRow = spMtrHisQuery.firstRow();// corresponding to latest dated entry
		        	ServicePointMeterHistory newServicePointMeterHistory = (ServicePointMeterHistory)resultRow.get("ServicePointMeterHistory");
		        	MeterConfiguration newMeterConfiguration = newServicePointMeterHistory.getMeterConfiguration(); // New Meter Configuration
		            	 
		        	// The service point's read cycle picks the schedule whose scheduled read date
		        	// lies inside the same month window as the driver query.
		        	MeterReadCycle meterReadCycle = servicePoint.fetchMeterReadCycle();
		        	Query<MeterReadSchedule> meterReadScheduleQuery
		        		= createQuery(" from MeterReadSchedule meterReadSchedule " 
		        				 	 +" where meterReadSchedule.id.meterReadCycle = :meterReadCycle " 
		        				 	 +" and meterReadSchedule.scheduledReadDate between :monthStartDate and :monthEndDate " );
		            	
		        	meterReadScheduleQuery.bindEntity("meterReadCycle", meterReadCycle);
		        	meterReadScheduleQuery.bindDate("monthStartDate", monthStartDate);
		        	meterReadScheduleQuery.bindDate("monthEndDate", monthEndDate);
		        	// The first schedule dated inside the month window is used. With none, no read is
		        	// unchecked, but the segment is still generated.
		        	MeterReadSchedule meterReadSchedule =  meterReadScheduleQuery.firstRow();
		        	Date scheduledReadDate = isNull(meterReadSchedule) ? null : meterReadSchedule.getScheduledReadDate();
		            	
		            	
		        	// Query for system estimate and billing force reads of the new meter.
		        	Query<QueryResultRow> meterReadQuery 
		        		= createQuery(" from MeterRead meterRead , RegisterRead registerRead " 
		        					 +" where meterRead.meterConfiguration = :meterConfiguration" 
		        				 	 +" and meterRead.id = registerRead.meterRead" 
		        				 	 +" and registerRead.readType in (:readType1,:readType2)");
		            	
		        	// The join to register reads can return the same meter read once per matching
		        	// register read; repeating the flag update for it writes the same value.
		        	meterReadQuery.bindEntity("meterConfiguration", newMeterConfiguration);
		        	meterReadQuery.bindLookup("readType1", ReadTypeLookup.constants.SYSTEM_ESTIMATE);
		        	meterReadQuery.bindLookup("readType2",ReadTypeLookup.constants.BILLING_FORCE);
		        	meterReadQuery.addResult("MeterRead_Id", "meterRead.id");
		            	
		        	// A single result column is returned directly as the meter read id
		        	QueryIterator iterator = meterReadQuery.iterate();
		            	
		        	while (iterator.hasNext())
		        	{
		        		MeterRead_Id read_Id = (MeterRead_Id)iterator.next();
		        		MeterRead uncheckMeterRead = read_Id.getEntity();
		        		
		        		// Only the calendar day is compared, so the time part is ignored: with a
		        		// schedule on day 10, a read at any time on day 10 is unchecked, but a
		        		// read on day 11 is not.
		        		if(notNull(scheduledReadDate) && uncheckMeterRead.getReadDateTime().getDate().compareTo(scheduledReadDate) == 0)
		            	{
		            		// The flag is changed on a DTO copy and written back through setDTO,
		            		// which updates the entity.
		            		MeterRead_DTO meterRead_DTO = uncheckMeterRead.getDTO();
		            		meterRead_DTO.setCanUseOnBill(Bool.FALSE);
		            		uncheckMeterRead.setDTO(meterRead_DTO);
		            	}
		        	}
		        System.out.println();
		        iterator.close();
		            	
		        // The new meter's history supplies the install event that sets the cut-off date
		        // for regeneration.
		        generateBillSegment(newServicePointMeterHistory, billSegmentException_Id);
		            	
		    }//End if Sp Mtr history query
		   } // End if exception
			return super.executeWorkUnitDetailedResult(threadWorkUnit);
	}
		
		/**Generate Bill Segment for Meter Reading Exception*/
	    public void generateBillSegment(ServicePointMeterHistory spMeterHistory,BillSegmentException_Id bsegException_Id)
	    {
	    	// Stays null if the history has no install event, and is then passed to generation as
	    	// null.
	    	Date cutOffDate = null;	
	    	
            BillSegment excpBillSegment = bsegException_Id.getBillSegment();
            ServicePointMeterHistory servicePointMeterHistory = spMeterHistory;
            
            // Each install event overwrites cutOffDate with the date of its meter read, so with
            // several install events the last one visited wins, and which one that is depends on
            // the set's iteration order.
            Set spMeterHistorySet = servicePointMeterHistory.getServicePointMeterEvents().asSet();
            Iterator spMeterHistoryIterator = spMeterHistorySet.iterator();
            while (spMeterHistoryIterator.hasNext()) 
    	    {
    	     ServicePointMeterEvent servicePointMeterEvent = (ServicePointMeterEvent) spMeterHistoryIterator.next();
    	     if (!servicePointMeterEvent.getSpMeterEventType().isInstall())
    	     {
    	    	// if Removal, just log
    	    	logger.info("New Meter is not installed");
    	     }
    	     else 
    	     {
    	    	cutOffDate = servicePointMeterEvent.getMeterRead().getReadDateTime().getDate();     
    	     }
    	    }//End while
            
            // Create Bill Segment
    		BillGenerationData billGenerationData = new BillGenerationData_Impl();
    		// Accounting date is the batch business date, with estimates and billing options
    		// enabled for generation.
    		billGenerationData.setAccountingDate(batchBusinessDate);
    		billGenerationData.setAreEstimatesAllowed(Bool.TRUE);
    		billGenerationData.setCutoffDate(cutOffDate);
    		billGenerationData.setHasBillingOption(Bool.TRUE);
            // Regenerates the segment that carried the exception, then completes the bill that
            // contains it.
            excpBillSegment.generate(billGenerationData);
    		freezeBillSegment(excpBillSegment);
	    }//end generate bill segment
	    
	    
	    /**Complete the bill of the Bill Segment*/
	    public void freezeBillSegment(BillSegment billSegment)
	    {
	    	// The whole bill is completed, using the account's bill cycle and the batch business
	    	// date as the bill date.
	    	Bill bill = billSegment.fetchBill();
            BillCompletionInputData billCompletionInputData = new BillCompletionInputData_Impl();
            billCompletionInputData.setBillCycle(bill.getAccount().getBillCycleId().getEntity());
            billCompletionInputData.setBillDate(batchBusinessDate);
            BillCompletionOutputData billCompletionOutputData = bill.complete(billCompletionInputData);
            logger.info("Bill Id " + bill + "is compelted : " + billCompletionOutputData.getIsBillComplete() );
	    }
	}
	/**Validate batch parameters*/
	private void validateParameters()
	{
		// A message category that does not exist, a missing number, or a message that does not
		// exist leaves both fields at zero.
		Message_Id message_Id = null;
		BigInteger msgCatId =getParameters().getMessageCategoryNumber(); 
		BigInteger msgNo = getParameters().getMessageNumber();
		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(msgCatId);
		// The message is only looked up when its category exists and a number was supplied.
		if(notNull(messageCategory_Id.getEntity()) && notNull(msgNo))
		{
			message_Id =new Message_Id(messageCategory_Id, msgNo);
		}
		if(notNull(message_Id) && notNull(message_Id.getEntity()))
		{
			this.messageCategoryId  = msgCatId ;
			this.messageNumber = msgNo;
		}
	}
	
}
