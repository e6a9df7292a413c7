/*
 * Runs as a service read that takes the service agreement, service point, register and read
 * datetime from the input header. It finds the account's most recent completed bill before that
 * read time and walks that bill's segments for the agreement. For a calculation line with rate
 * component sequence 2900, it finds the latest meter read on the register's meter configuration at
 * the service point. If the agreement has a CEILLIMT characteristic and that read is later than
 * the segment end date, each segment register read whose meter configuration passes
 * checkForRemovalDateTime sets the characteristic to "N" and adds a CEIL account message if none
 * exists. It then returns super.read.
 */
package com.norritec.cm.domain.rate;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.BillMessageTypeLookup;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.billMessage.entity.BillMessageType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillCalculationLine;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountMessage_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.shared.common.ApplicationError;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * @Description :This algorithm is used to set the Ceiling Limit Characteristic value to 'N' when ceiling limit is reached.
 * */
public class CmCeilingLimitFlag extends CmCeilingLimitFlag_Gen {
	
	DataElement root;
	/**
	 * These fields are overwritten from the input header at the start of each read call, so they
	 * only describe the current call.
	 */
	String saId;
	String spId;
	String regId;
	String stringSql;
	DateTime readDateTime;
	
	
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
			
			saId = getInputHeader().get(STRUCTURE.HEADER.SA_ID);
			spId = getInputHeader().get(STRUCTURE.HEADER.SP_ID);
			regId = getInputHeader().get(STRUCTURE.HEADER.REG_ID);
			readDateTime = getInputHeader().get(STRUCTURE.HEADER.READ_DTTM);
			ServiceAgreement_Id serviceAgreement_Id = new ServiceAgreement_Id(saId);
			ServiceAgreement serviceAgreement = serviceAgreement_Id.getEntity();
			ServicePoint_Id servicePoint_Id = new ServicePoint_Id(spId); 
			ServicePoint servicePoint = servicePoint_Id.getEntity();
			Register_Id register_Id = new Register_Id(regId);
			Register register = register_Id.getEntity();
			MeterConfiguration_Id meterConfiguration_Id =register.getMeterConfiguration().getId();
			MeterRead_Id metertReadID =null;
			DateTime billSegmentEndDate=null;
			Boolean ceilFlag = false;
				
			/*
			 * Query Bill table to get the recently completed bill for the account of the service agreement
			 * */
			Account account = serviceAgreement.getAccount();
			// Only bills whose completion time is strictly before the read datetime count; a bill
			// completed at exactly the read time is excluded.
			stringSql = "from Bill bill where bill.account=:account and bill.completedDatetime <:readDateTime and bill.billStatus =:billStatus";
			Query query = createQuery(stringSql);
			query.bindEntity("account", (SimpleKeyedBusinessEntity) account);
			query.bindDateTime("readDateTime", readDateTime);
			query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
			query.addResult("bill", "bill.id");
			query.addResult("completedDatetime", "bill.completedDatetime");
			// The direction argument -1 orders by completion time so that firstRow below is taken
			// as the most recently completed bill.
			query.orderBy("completedDatetime",-1); 
		
			BillSegment_Id billSegment_Id=null;
			QueryResultRow queryResultRow=null;
			
			// list() is used only to test for any row. With no earlier completed bill, every
			// update below is skipped and read just delegates to super.
			if(query.list().size()>0)
			{
				queryResultRow =(QueryResultRow) query.firstRow();
				Bill_Id bill_Id =(Bill_Id)queryResultRow.get("bill");
				Bill bill =bill_Id.getEntity();
				/*
			 * Query BillsEgment table to get the corresponding billSegment for the bill and Service Agreement
			 * */
				stringSql = "from BillSegment bs where bs.billId=:billId and bs.serviceAgreement=:serviceAgreement";
				// A bill can hold several segments for the same agreement, so each one is
				// processed in turn by the loop below.
				query = createQuery(stringSql);
				query.bindId("billId", bill.getId());
				query.bindEntity("serviceAgreement", serviceAgreement);
				QueryIterator queryIteratorBS = query.iterate();
				while (queryIteratorBS.hasNext()){
				BillSegment billSegment = (BillSegment)queryIteratorBS.next();
		// retrive billsegment id for above billsegment
			
				 billSegment_Id = billSegment.getId();
				
				//	Retrive BillCalculationLine from BillSegmentCalculationHeader 	
				 Set set = billSegment.getCalculationHeaders().asSet();
				 Iterator iterator = set.iterator();
				 // The segment end date is rebuilt as a DateTime from its year, month and day.
				 // This lets it be compared with the meter read's datetime at the later check.
				 billSegmentEndDate =new DateTime(billSegment.getEndDate().getYear(), billSegment.getEndDate().getMonth(), billSegment.getEndDate().getDay());
				 while(iterator.hasNext()){
					 BillSegmentCalculationHeader bsch = (BillSegmentCalculationHeader)iterator.next(); 
					 Set setBcl = bsch.getBillCalculationLines().asSet();
					 Iterator iteratorBcl=setBcl.iterator();
					 while(iteratorBcl.hasNext()){
						 		// Only calculation lines whose rate component sequence equals 2900
						 		// lead to the meter read lookup and characteristic check. Each
						 		// such line repeats that work.
						 		BigInteger rcSeq = new BigInteger("2900");
								BillCalculationLine billCalculationLine = (BillCalculationLine)iteratorBcl.next(); 
								if(billCalculationLine.getRcSequence().equals(rcSeq))
								{
									bill.getCompletedDatetime();
									DateTime meterReadDateTime = null;						
									// Get the most recent meter read for the meter configuration at the service point
									stringSql = "from MeterRead mr,ServicePointMeterEvent me,ServicePointMeterHistory mh where mh.id=me.id.spMeterHistory and me.meterRead=mr.id and mh.meterConfiguration=:meterConfiguration and mh.servicePoint=:servicePoint";
									// The query joins meter reads to service point meter events
									// and history for this meter configuration and service point.
									// It orders by read datetime with -1 and takes the first row
									// as the latest read.
									query = createQuery(stringSql);
									query.bindEntity("meterConfiguration", (SimpleKeyedBusinessEntity) meterConfiguration_Id.getEntity());
									query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) servicePoint);
									query.addResult("meterRead", "mr.id");
									query.addResult("READ_DTTM", "mr.readDateTime");
									query.orderBy("READ_DTTM",-1);
									QueryResultRow resultRow=null;
									resultRow=(QueryResultRow) query.firstRow();
									if (notNull(resultRow))
									{
										MeterRead_Id meterReadIdForRecentRead=(MeterRead_Id) resultRow.get("meterRead");
										meterReadDateTime=meterReadIdForRecentRead.getEntity().getReadDateTime();
										metertReadID=meterReadIdForRecentRead;
									}						
									// Scans every characteristic of the agreement; only those
									// whose trimmed type id is exactly "CEILLIMT" are acted on.
									Set setChar = serviceAgreement.getCharacteristics().asSet();
									Iterator iteratorChar=setChar.iterator();
									ServiceAgreementCharacteristic sACharacteristic = null;
									int i=0;
									ServiceAgreementCharacteristic_DTO saChar_DTO =null;	
									while(iteratorChar.hasNext()){
										
										sACharacteristic = (ServiceAgreementCharacteristic) iteratorChar.next();
										String sACharType = sACharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
										
										if(sACharType.equals("CEILLIMT"))
										{
											ceilFlag=true;
											i++;
											saChar_DTO = sACharacteristic.getDTO();	
											
											// The update proceeds only when the latest meter read
											// is strictly later than the segment end date. A read
											// equal to the end date does not qualify.
											if((meterReadDateTime.compareTo(billSegmentEndDate))>0)
											{
												QueryResultRow queryResult=null;
												String meterStatus =null;
												String meterConfig=null;
												DateTime meterRemovalDttm =null;
												String meterStatusQuery = " FROM Meter m,  MeterConfiguration v,  ServicePointMeterHistory h,  MeterRead mr WHERE m.id = v.meter.id AND h.meterConfiguration.id = v.id and mr.meterConfiguration.id=v.id and v.id=mr.meterConfiguration.id and mr.id=:mrid ";
												Query StatusQuery = createQuery(meterStatusQuery);	  
												StatusQuery.addResult("MTR_ID", "m.id");
												StatusQuery.addResult("REMOVAL_DTTM", "h.removalDateTime");	
												// The query is bound to the meter read found above,
												// linking it through its meter configuration to the
												// meter and service point meter history rows.
												StatusQuery.bindId("mrid", metertReadID);
												Meter_Id meter_Id=null;
												if(StatusQuery.list().size()>0)
												{
													queryResult=(QueryResultRow) StatusQuery.firstRow();
													meter_Id= (Meter_Id)queryResult.get("MTR_ID");
													meterRemovalDttm=queryResult.getDateTime("REMOVAL_DTTM");
												}
												Set<BillSegmentRegisterRead> billSegRegRead = billSegment.getRegisterReads().asSet();
												Iterator itr=billSegRegRead.iterator();
												ArrayList<BillSegmentRegisterRead> bSegRegRead = new ArrayList<BillSegmentRegisterRead>();
												MeterConfiguration_Id meterConfigId=null;
												MeterRead_Id meterReadId=null;
												while(itr.hasNext()){
													   bSegRegRead.add((BillSegmentRegisterRead)itr.next());
													}
												// Each register read's meter configuration comes
												// from its end reading's meter read. It is checked
												// independently, so one qualifying configuration is
												// enough to set the value.
												for(BillSegmentRegisterRead bsr:billSegRegRead){
													meterConfigId = bsr.getEndRegisterReadingId().getEntity().getMeterRead().getMeterConfiguration().getId();
													if(checkForRemovalDateTime(meterConfigId)==true){
														
														// The "N" value is placed on the DTO here and
														// written back to the characteristic through setDTO
														// further down.
														saChar_DTO.setCharacteristicValue("N");
														// Add the CEIL bill message to the account if it is not already present
														Set setMsg = serviceAgreement.getAccount().getMessages().asSet();
														Iterator iteratorMsg=setMsg.iterator();
														int j=0;
														while(iteratorMsg.hasNext()){
															AccountMessage accountMessage = (AccountMessage) iteratorMsg.next();
															// Counts existing account messages whose trimmed
															// bill message id is "CEIL". For example, one
															// existing CEIL message gives j = 1, and no new
															// message is created.
															if(accountMessage.fetchIdBillMessage().getId().getIdValue().trim().equals("CEIL")){
																j++;
															}															
														}
														if(j==0){
															// The new message is keyed by the CEIL bill message
															// type and the account id, and created with the
															// TEMPORARY bill message type.
															AccountMessage_Id acctMsg_Id = new AccountMessage_Id(new BillMessageType_Id("CEIL"), account.getId());
															AccountMessage_DTO acctMsg_DTO = new AccountMessage_DTO();
															acctMsg_DTO.setId(acctMsg_Id);
															acctMsg_DTO.setBillMessageType(BillMessageTypeLookup.constants.TEMPORARY);
															acctMsg_DTO.newEntity();
														}															
														sACharacteristic.setDTO(saChar_DTO);														
															 
													} 													
												}											
												
												
											}
										}
										

									}

								}
							
	                		}																					
	                		                    
					}
			}
				// The segment iterator is closed only on the path where a bill was found, after
				// all of its segments have been processed.
				queryIteratorBS.close();
			}
			
			
			
				// The returned data always comes from super.read. The characteristic and message
				// changes above are side effects that happen before it.
				return super.read(pageHeader);
		}
		
	/**
	 * Returns true when any service point meter event on any history row for this meter
	 * configuration has an event type whose trimmed field value equals "R", ignoring case. For
	 * example, events "I" and "R" give i = 1, so it returns true. No events, or none matching,
	 * returns false.
	 */
	public Boolean checkForRemovalDateTime(MeterConfiguration_Id meterConfig){
		Boolean status =false;
		int i=0;
		System.out.println(meterConfig);
		String queryStr = " FROM ServicePointMeterEvent spe, ServicePointMeterHistory sph where spe.id.spMeterHistory.id=sph.id and sph.meterConfiguration.id=:meterConfig ";
		Query query = createQuery(queryStr);
		query.bindId("meterConfig", meterConfig);
		query.addResult("SP_MTR_EVT_FLG", "spe.spMeterEventType");
		// Each iterated row is the single added result, the event type lookup, so it is cast
		// directly to ServicePointMeterEventTypeLookup.
		Iterator itr= query.iterate();
		while(itr.hasNext())
		{
			ServicePointMeterEventTypeLookup st= (ServicePointMeterEventTypeLookup)itr.next();
			if(st.getLookupValue().fetchIdFieldValue().trim().equalsIgnoreCase("R"))
			{
				i++;
			}
		}
		if(i>0){
			i=0;
			status=true;
			return status;
		}
		else 
			{
			return status;
			} 
	}	

}
