/*
 * Decides, after a register read arrives, whether to cancel an account's frozen electric bill
 * segments, and cancels them. read first takes the meter status from the in-service service points
 * of the input agreement. If the input read's type is 50 or more, or that meter is faulty, it
 * gathers the frozen segments on the account's active or stopped electric agreements whose bill
 * has a blank off-cycle generator id. The segments are sorted with BSegSort and screened by the
 * types of their end register reads. Those that pass are cancelled unless a type 30 read carries
 * remark A, and the result holds the account id, the earliest cancelled start date and a cancel
 * switch.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterReads;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemarks;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Works as a query page: read takes the header fields REG_READ_ID, SA_ID and ACCT_ID and answers
 * with one detail element.
 */
public class CM_AutoCancel extends CM_AutoCancel_Gen {

	/**
	 * Collects the kept frozen segments from all the account's electric agreements; read adds to
	 * it and nothing in this class clears it.
	 */
	List<BillSegment> bsegList = new ArrayList<BillSegment>();
	/**
	 * Segments chosen for cancel; being a HashSet, a segment added twice is held once, and the
	 * cancel loop visits them in hash order rather than sorted order.
	 */
	Set<BillSegment> bsegSetForCanc = new HashSet<BillSegment>();
	BillSegment BSegWithNullOffCycId = null;
	BillSegment latestBSeg = null;
	Bill bill = null;  
  private final static Logger logger = LoggerFactory.getLogger(CM_AutoCancel.class); 

/**
 * Cancels the frozen bill segments of the account's electric service agreements when the
 * given register read is a system estimate (read type 50 or above) or the meter is faulty,
 * and returns the account, the earliest cancelled segment start date and whether a cancel happened.
 */
@Override
protected DataElement read(PageHeader header)
	throws ApplicationError {

		// Date.MAX is the start date returned when nothing is cancelled, formatted as dd-MM-yyyy
		// like any other date.
		Date billStartDate	= Date.MAX;
		Bool checkCancel 	= Bool.FALSE;
		
		RegisterRead_Id registerRead_Id = new RegisterRead_Id(getInputHeader().get(CM_AutoCancel_Gen.STRUCTURE.HEADER.REG_READ_ID));
		ServiceAgreement_Id sa_Id = new ServiceAgreement_Id(getInputHeader().get(CM_AutoCancel_Gen.STRUCTURE.HEADER.SA_ID));
		ServiceAgreement sa = sa_Id.getEntity();
		Set<ServiceAgreementServicePoint> saSet = sa.getServicePoints().asSet();
		Iterator<ServiceAgreementServicePoint> it = saSet.iterator();

		ServicePoint servicePoint = null;
		ServiceAgreementServicePoint sasp = null;
		MeterStatusLookup meterStatusLookup = null;

		// Only in-service service points set the meter status; if several are in service, the last
		// one visited wins, and if none is, meterStatusLookup stays null so only the read type can
		// trigger the cancel.
		while(it.hasNext()){
			sasp = it.next();
			servicePoint = sasp.getServicePoint();
			if(servicePoint.getServicePointStatus().isInService()){
				MeterRead meterRead = sasp.getStartMeterReadId().getEntity();
				meterStatusLookup = (MeterStatusLookup) meterRead.getMeterConfiguration().getMeter().getMeterStatus();

			}
		}
		Integer readTypeVal;
		// Without an input register read no segment is examined and the defaults are returned.
		if(!isNull(registerRead_Id)){

			RegisterRead regRead = registerRead_Id.getEntity();
			// The trimmed read type lookup value is parsed as an integer; a non-numeric value
			// throws NumberFormatException, which read does not catch.
			readTypeVal = new Integer(regRead.getReadType().getLookupValue().fetchIdFieldValue().trim());
			logger.debug("Read Type Val is: "+readTypeVal);
			// Example: a read of type 60 passes on its own, while a read of type 20 passes only
			// when the meter status is FAULTY.
			if((readTypeVal.intValue() >= new Integer("50").intValue()) || meterStatusLookup == MeterStatusLookup.constants.FAULTY){

			// find active or stopped electric service agreements of the account
			Account_Id accId = new Account_Id(getInputHeader().get(CM_AutoCancel_Gen.STRUCTURE.HEADER.ACCT_ID));
			Account acct = accId.getEntity();
			// The account comes from the ACCT_ID header, not from the SA_ID agreement, and only
			// service type E agreements in status ACTIVE or STOPPED are searched.
			Query<ServiceAgreement> SAQuery = createQuery("from ServiceAgreement sa where sa.account = :accId and sa.serviceAgreementType.serviceType = 'E' and sa.status in ( :saStatus, :saStatus1)");
			SAQuery.bindId("accId", acct.getId());
			SAQuery.bindLookup("saStatus", ServiceAgreementStatusLookup.constants.ACTIVE);
			SAQuery.bindLookup("saStatus1", ServiceAgreementStatusLookup.constants.STOPPED);
			
			List<ServiceAgreement> saList = SAQuery.list();

			
			for(ServiceAgreement sa1: saList){
				//For each service agreement, find bill segments having status "Frozen"
				logger.debug(sa1.getInfo());
				
				Query<BillSegment> BSEGQuery = createQuery("from BillSegment bs WHERE bs.serviceAgreement = :saId and bs.billSegmentStatus = :bsStatus");
				BSEGQuery.bindId("saId", sa1.getId());
				BSEGQuery.bindLookup("bsStatus", BillSegmentStatusLookup.constants.FROZEN);
				
				List<BillSegment> bsList = BSEGQuery.list();
				List<BillSegment> bsListWithoutOffId = null;
				bsListWithoutOffId = new ArrayList<BillSegment>();
				
				for(BillSegment bs: bsList){

//In cases where one Bill contains multiple Bill Segments - check the off cycle id in header (rather than individual Bill Segments)
					Bill_Id bill_id = new Bill_Id(bs.getBillId().getIdValue());
					String offId = bill_id.getEntity().getOffCycleBillGeneratorId();
					// A null off-cycle id makes trim throw; the exception is only logged, so that
					// segment is left out and the loop goes on.
					try{ 
						if (offId.trim().equals("") || offId.trim().equals(null)) {
						  bsListWithoutOffId.add(bs);
					  }
          }
          catch(Exception e){
            logger.debug(e);
          }
				} 
				
				bsegList.addAll(bsListWithoutOffId); 
			}
			
			// With no candidate segments, the defaults are returned: Date.MAX as start date and a
			// FALSE switch.
			if(bsegList.size()<=0){
				DataElement returnDataElement = new DataElement();
				returnDataElement.put(new StringField("ACCT_ID"), getInputHeader().get(CM_AutoCancel_Gen.STRUCTURE.HEADER.ACCT_ID));
				DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
				returnDataElement.put(new StringField("CM_START_DT"), billStartDate.toString(dateFormat));
				returnDataElement.put(new BooleanField("ACTION_BS_CAN_SW"), checkCancel);
				return returnDataElement;	
			}
			// Ordering comes from BSegSort, and the first element after sorting is the reference
			// segment for the check below.
			Collections.sort(bsegList,new BSegSort());
			  
			latestBSeg = bsegList.get(0);

			Bool usefulReadtypeFlg = Bool.FALSE;
			
			BillSegmentRegisterReads latestBSegRegReads = latestBSeg.getRegisterReads();
			Iterator<BillSegmentRegisterRead> latestBSegRegReadIter = latestBSegRegReads.iterator();
			// Peak-quantity reads are ignored, and the loop stops at the first non-peak end read
			// below 50. Example: non-peak reads of type 60 then 20 end with the flag TRUE, while a
			// lone non-peak read of 60 ends it FALSE.
			while(latestBSegRegReadIter.hasNext()){
				BillSegmentRegisterRead bsRegRead = latestBSegRegReadIter.next();
				readTypeVal = new Integer(bsRegRead.getEndRegisterReadingId().getEntity().getReadType().getLookupValue().fetchIdFieldValue().trim());
				logger.debug("Read Type Val is: "+readTypeVal);
				if(bsRegRead.getMeasuresPeakQuantity().equals(Bool.FALSE)){
					if(readTypeVal.intValue() < new Integer("50").intValue()){
						usefulReadtypeFlg = Bool.TRUE;
						break;
					}else{
						logger.debug("Last BSeg end Read type was not system estimate, value>=50");		
						usefulReadtypeFlg = Bool.FALSE;
					}
				}
				logger.debug("System Estimate found");		
			}
			
			// If the reference segment has no such read, nothing is cancelled and the defaults are
			// returned.
			if(usefulReadtypeFlg.isFalse()){
				DataElement returnDataElement = new DataElement();
				returnDataElement.put(new StringField("ACCT_ID"), getInputHeader().get(CM_AutoCancel_Gen.STRUCTURE.HEADER.ACCT_ID));
				DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
				returnDataElement.put(new StringField("CM_START_DT"), billStartDate.toString(dateFormat));
				returnDataElement.put(new BooleanField("ACTION_BS_CAN_SW"), checkCancel);
				return returnDataElement;	
			}
			
			// Walks the sorted list from the front. A segment joins the cancel set when one of its
			// non-peak end reads is below 50, and the walk stops at the first segment whose
			// non-peak reads are all 50 or more. The flag is not reset per segment, so a segment
			// with only peak reads keeps the previous TRUE, is not added, and the walk goes on.
			// The first segment always joins, because the check above found such a read on it.
			Bool usefulReadtypeFlg2 = Bool.FALSE;
			for(int i = 0; i<bsegList.size(); i++){
				Iterator<BillSegmentRegisterRead> regReadIter = bsegList.get(i).getRegisterReads().iterator();
				
				while(regReadIter.hasNext()){
					BillSegmentRegisterRead billSegmentRegisterRead = regReadIter.next();
					readTypeVal = new Integer(billSegmentRegisterRead.getEndRegisterReadingId().getEntity().getReadType().getLookupValue().fetchIdFieldValue().trim());
					
					if(!billSegmentRegisterRead.getMeasuresPeakQuantity().equals(Bool.FALSE)){
						continue;
					}else{
						if(readTypeVal.intValue() < new Integer("50").intValue()){
							usefulReadtypeFlg2 = Bool.TRUE;
							logger.debug("BSeg end Read type was not Regular");
							bsegSetForCanc.add(bsegList.get(i));
							break;
						}else{
							usefulReadtypeFlg2 = Bool.FALSE;
							logger.debug("Regular Read type found or Measured Peak Quantity");
						}
					}
				}
				if(usefulReadtypeFlg2.isFalse()){
						break;
				}
			}
			
			logger.debug("********To be cancelled list********");
			for(BillSegment bs: bsegSetForCanc){
				logger.debug(bs.getInfo()+" id is "+bs.getId().getIdValue());
			}
			
			// Hash order does not change the returned start date, as it is taken by comparison.
			for(BillSegment bs: bsegSetForCanc){
				// Set per segment, so a skip affects only that segment.
				Bool isSkipRDFCase = Bool.FALSE;
				
				// a read of type 30 with meter reader remark "A" prevents the cancel
				Set<BillSegmentRegisterRead> bSegRegRead = bs.getRegisterReads().asSet();
				for(BillSegmentRegisterRead billSegmentRegisterRead:bSegRegRead){
					if("30".equalsIgnoreCase(billSegmentRegisterRead.getEndRegisterReadingId().getEntity().getReadType().getLookupValue().fetchIdFieldValue().trim()))
					{
						MeterReadRemarks meterRemark = billSegmentRegisterRead.getEndRegisterReadingId().getEntity().getMeterRead().getRemarks();
						for(MeterReadRemark meteRemk:meterRemark){
							if("A".equalsIgnoreCase(meteRemk.getId().getMeterReaderRemark().getId().getTrimmedValue()))
							{	
								isSkipRDFCase = Bool.TRUE;
								break;
							}
						}
						if(isSkipRDFCase.isTrue()){
							break;
						}
						
					}
				}
			   logger.debug("BS Status before init cancel-------"+bs.getBillSegmentStatus().value());
			   if(isSkipRDFCase.isFalse()){ 
				  // The switch and the start date are updated only for segments that are cancelled.
				  checkCancel = Bool.TRUE;
				  // billStartDate ends as the earliest start date among the cancelled segments.
				  if(billStartDate.compareTo(bs.getStartDate())>0)
					  billStartDate = bs.getStartDate();
				  // Each cancelled segment gets cancel reason BAD and the process date, with
				  // initiateCancel called before cancel.
				  bs.initiateCancel(getProcessDateTime().getDate(), new BillCancelReason_Id("BAD").getEntity());
				  bs.cancel(getProcessDateTime().getDate());
			   }
			}
			}
		}

		// Reached after the cancel pass, or directly when there is no read or the trigger fails;
		// in those two cases the defaults Date.MAX and FALSE are returned.
		DataElement returnDataElement = new DataElement();
		returnDataElement.put(new StringField("ACCT_ID"), getInputHeader().get(CM_AutoCancel_Gen.STRUCTURE.HEADER.ACCT_ID));
		DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
		returnDataElement.put(new StringField("CM_START_DT"), billStartDate.toString(dateFormat));
		returnDataElement.put(new BooleanField("ACTION_BS_CAN_SW"), checkCancel);
		return returnDataElement;
}
}
