/*
 * Cancels the bill segments of a list of bills and marks some meter reads so they can no longer be
 * used on a bill, then reports completion through a result flag. change is the entry point. When a
 * bill id is given in FLD_VAL2, it first runs fetchMrIdList and fetchAndUncheckOpenAccessRead for
 * that bill. These keep reads tied to service point meter history events plus an optional supplied
 * read id, and set CanUseOnBill to false on other later reads of the same meter configurations. It
 * then walks each bill in billIdList and cancels non-closing segments according to their service
 * agreement type. The root field carries the FLD_VAL1 flag from the start of change to the
 * override result.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.billCancelReason.entity.BillCancelReason_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Business service whose change method drives the whole cancellation; the other public methods are
 * helpers it calls, each working from a Bill entity.
 */
public class CmBrBillCancelBs extends CmBrBillCancelBs_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmBrBillCancelBs.class);

	/**
	 * Result element built by change and handed to setOverrideResultForChange; as an instance
	 * field it keeps its FLD_VAL1 value between calls on the same object.
	 */
	DataElement root = new DataElement();	
	/**
	 * Helper used by both read-marking methods to list the account's service agreements and read
	 * service point characteristic values.
	 */
	CCBUtils ccbUtils = new CCBUtils();

	/**
	 * Flags FLD_VAL1 as "N", optionally marks reads for the bill in FLD_VAL2, cancels qualifying
	 * segments of every listed bill, then flips FLD_VAL1 to "Y" and returns root as the override
	 * result.
	 */
	@Override
	protected void change(DataElement item) throws ApplicationError {
		// Service agreement type codes whose bill segments are never cancelled; they are checked
		// with list.contains, so unlike the deposit and PA checks below this match is
		// case-sensitive.
		List<String> list = new ArrayList<String>();
		list.add("MV-FC"); list.add("DV-FC"); list.add("PV-FC"); list.add("PU-FC"); //Meter Redg fee
		list.add("MV-EDC"); list.add("DV-EDC"); list.add("PV-EDC"); list.add("PU-EDC"); //External Data Requisition Charge and
		list.add("MV-MMC"); list.add("DV-MMC"); list.add("PV-MMC"); list.add("PU-MMC"); //Meter max demand charges:
		list.add("MV-GSUB"); list.add("DV-GSUB"); list.add("PV-GSUB"); list.add("PU-GSUB"); //Governmatal Subsidy:
		list.add("MV-C-SUB"); list.add("DV-C-SUB"); list.add("PV-C-SUB"); list.add("PU-C-SUB"); //Capital subsidy
		list.add("MV-GENR"); list.add("DV-GENR"); list.add("PV-GENR"); list.add("PU-GENR"); //Catalyst Subsidy
		list.add("MV-T-SUB"); list.add("DV-T-SUB"); list.add("PV-T-SUB"); list.add("PU-T-SUB"); //Temporary Subsidy
		// Starts at "N" and only becomes "Y" once every listed bill has been processed without an
		// error escaping.
		root.put(STRUCTURE.FLD_VAL1, "N");
		logger.info("***--- Into Change Method---***");
		// Each element supplies one bill id through BILL_ID; an empty list skips the cancellation
		// loop but the flag is still set to "Y".
		ItemList<DataElement> billIdList = item.getList(STRUCTURE.list_billIdList.name);
		int count = 0;	
		List<String> mrIdStrList = null;
		Iterator<DataElement> billIdListIterate = billIdList.iterator();
		String mrIdStr = "";
		// Read marking runs only when FLD_VAL2 holds a non-blank bill id; this bill is handled
		// independently of the ids in billIdList.
		if(!isNull(item.getString(STRUCTURE.FLD_VAL2)) && !StringUtilities.isBlankOrNull(item.getString(STRUCTURE.FLD_VAL2))){
			String billIdStr = item.getString(STRUCTURE.FLD_VAL2).trim();			
			// MR_ID is optional; when blank, mrIdStr stays "" and that empty string is what the
			// helpers add to their kept list.
			if(!StringUtilities.isBlankOrNull(item.getString(STRUCTURE.MR_ID))){
				mrIdStr = item.getString(STRUCTURE.MR_ID).trim();
				logger.info(new StringBuilder("***--- mrIdStr Provided---***").append(mrIdStr).toString()); 
			}

			// Marks reads for the service point whose CM_OPAC characteristic is blank or "N".
			mrIdStrList =	fetchMrIdList(new Bill_Id(billIdStr).getEntity(), mrIdStr);

			// Runs the same marking for the service point whose CM_OPAC value is "Y", using that
			// meter's own start date; its returned list is not used here.
			fetchAndUncheckOpenAccessRead(new Bill_Id(billIdStr).getEntity(), mrIdStr);

		}
		// Cancellation loop: each bill's segments are fetched fresh and decided one by one, with
		// no link to the read marking above.
		while(billIdListIterate.hasNext()){
			DataElement data = billIdListIterate.next();
			Bill bill = null;
			String billId =data.getString(STRUCTURE.list_billIdList.BILL_ID);
			logger.info(new StringBuilder("***--- billId Fetched ---***").append(billId).toString());
			bill = new Bill_Id(billId).getEntity();
			// Includes segments of every service type, not only the electric ones the date helpers
			// look at.
			List<BillSegment> bsegList = fetchBillSegments(bill);
			for(BillSegment bsegNode:bsegList) 
			{
				logger.info(new StringBuilder("***--- BSEG id is ---***").append(bsegNode).toString());

				String saType = bsegNode.getServiceAgreement().getServiceAgreementType().getId().getSaType().trim();
				logger.info(new StringBuilder("***--- Service Agreement Type is ---***").append(saType).toString());

				// First branch: the four DEP types (compared ignoring case) and every code in list
				// are left untouched.
				if (saType.equalsIgnoreCase("MV-DEP") || saType.equalsIgnoreCase("PV-DEP") || saType.equalsIgnoreCase("PU-DEP") || saType.equalsIgnoreCase("DV-DEP") || list.contains(saType)) {

					System.out.println("***--- Security Deposit SA Type. Don't cancel bseg ---***");

				} else if (saType.equalsIgnoreCase("PV-PA") || saType.equalsIgnoreCase("PU-PA") || saType.equalsIgnoreCase("MV-PA") || saType.equalsIgnoreCase("DV-PA")) {
					logger.info(new StringBuilder("***--- Service Agreement Type is of Pay Arrangement type Don't cancel bseg ---***").append(bsegNode).toString());

					// PA segments are cancelled only when their end date falls in the same
					// calendar month and year as the system date; for example, a segment ending
					// last month is kept even if it is not a closing segment.
					int currMonth = getSystemDateTime().getMonth();
					logger.info(new StringBuilder("***--- Current Month ---***").append(currMonth).toString());

					int currYear = getSystemDateTime().getYear();
					logger.info(new StringBuilder("***--- Current Year ---***").append(currYear).toString());

					int bsMonth = bsegNode.getEndDate().getMonth();
					logger.info(new StringBuilder("***--- BSEG Month ---***").append(bsMonth).toString());

					int bsYear = bsegNode.getEndDate().getYear();
					logger.info(new StringBuilder("***--- BSEG Year ---***").append(bsYear).toString());

					// Both month and year must match, so the same month in a different year does
					// not count as latest.
					if (bsMonth == currMonth && bsYear == currYear) {
                             
						// A closing segment is never cancelled, even in the current month.
						if(bsegNode.getIsClosingBillSegment().equals(Bool.TRUE)) {
                               
							logger.info("###closing bseg is found dont cancel###");

						} 
						else {
                           logger.info("###NO closing bseg is found###");
		
						logger.info(new StringBuilder("***--- Dates matches , This is latest PASA bill segment cancel it ---***").append(bsegNode).toString());
						// Cancellation is two calls in order: initiateCancel with the process date
						// and reason "BAD", then cancel on the same date.
						bsegNode.initiateCancel(getProcessDateTime().getDate(), new BillCancelReason_Id("BAD").getEntity());
						bsegNode.cancel(getProcessDateTime().getDate());

					}
				}else {

					logger.info(new StringBuilder("***--- Dates Don't match , This is not latest PASA bill segment Don't cancel ---***").append(bsegNode).toString());
				}

				} else {

					logger.info("***--- Energy bill cancel start ---***");


					// Every other service agreement type falls here and is cancelled whenever the
					// segment is not a closing segment, with no date check.
					if(bsegNode.getIsClosingBillSegment().equals(Bool.TRUE)) {

						logger.info(new StringBuilder("###closing bseg is found dont cancel###").append(bsegNode).toString());

					} else {

						logger.info(new StringBuilder("###non closing bseg  found ###").append(bsegNode).toString());

						// Same two-step cancel with reason "BAD" as in the PA branch.
						bsegNode.initiateCancel(getProcessDateTime().getDate(), new BillCancelReason_Id("BAD").getEntity());
						bsegNode.cancel(getProcessDateTime().getDate());

						logger.info("***--- Energy bill cancel completed ---***");

					}

				}
			}
		}		
		logger.info("***--- Before FLAG is set up ---***");
		// Reached only after all bills are processed; any ApplicationError raised earlier leaves
		// no result.
		root.put(STRUCTURE.FLD_VAL1, "Y");
		logger.info("***--- After FLAG is set up ---***");
		// Persists the incoming item's lists before the response lists are filled from root.
		saveLists(null, item, getAbstractDefinition().getBody());

		populateLists(root, null, getAbstractDefinition().getBody());
		// The response is root, not the item that was passed in, so callers see only what root
		// carries, such as FLD_VAL1.
		setOverrideResultForChange(root);			
	}
	/**
	 * Finds the account's single qualifying service agreement and its service point with CM_OPAC
	 * blank or "N", keeps the reads linked to that point's meter history events plus mrIdStrStp,
	 * sets CanUseOnBill false on later reads of those meter configurations, and returns the kept
	 * ids, or null when nothing is found.
	 */
	public List<String> fetchMrIdList(Bill bill, String mrIdStrStp) {
		logger.info(new StringBuilder("***---Into Start of fetchMrIdList ---***").append(bill.getId()).toString());		
		List<ServicePointMeterHistory> saSpHistList = new ArrayList<>();
		List<MeterConfiguration> mtrConfigList = new ArrayList<>();

		// SQL fragment appended by getSAIdList; it filters on status codes 20, 30 and 50 and
		// service type 'E'.
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
		String saIdMain = null;
		List<String> saIdList = ccbUtils.getSAIdList(bill.getAccount(), queryCondition);	
		// Anything other than exactly one agreement raises noOfSA through addError and leaves
		// saIdMain null, so the method ends up returning null if execution continues.
		if(saIdList.size() != 1){
			addError(MessageRepository.noOfSA());
		} else if (saIdList.size() == 1) {
			Iterator<String> saStringItr = saIdList.iterator();
			if(saStringItr.hasNext()){
				saIdMain = saStringItr.next();
			}
		}
		ServiceAgreement saId = null;
		if(!isNull(saIdMain)){
			saId = new ServiceAgreement_Id(saIdMain).getEntity();
			logger.info(new StringBuilder("***--- Latest saId Id ---***").append(saId.getId().getIdValue()).toString());
			ServicePoint_Id spId = null;
			if(!isNull(saId)){

				Iterator<ServiceAgreementServicePoint> saSpItr = saId.getServicePoints().iterator();

				// Takes the first linked service point with no stop date whose CM_OPAC value is
				// blank or "N", compared ignoring case; later matches are ignored.
				while(saSpItr.hasNext()){
					ServiceAgreementServicePoint saSpNode = saSpItr.next();
					if(isNull(saSpNode.getStopDateTime())){
						
						if(StringUtilities.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(saSpNode.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity()))) {
							spId = saSpNode.getServicePoint().getId();
							break;
						}else if(ccbUtils.retrieveServicePointCharaValues(saSpNode.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity()).equalsIgnoreCase("N")){
								spId = saSpNode.getServicePoint().getId();
								break;
						}
					}
				}
			}	
			logger.info(new StringBuilder("***--- Latest spId Id ---***").append(spId).toString());
			ServicePointMeterHistory saSpHist = null;
			// With no matching service point both lists stay empty and the empty check below
			// returns null.
			if(!isNull(spId)){

				StringBuilder str = new StringBuilder("");

				// Every meter history record of the point is collected, including removed meters,
				// so older meter configurations are covered as well.
				str.append(" from ServicePointMeterHistory saSpHist where saSpHist.servicePoint.id = :spId");			

				Query<ServicePointMeterHistory> saSpQuery = createQuery(str.toString());

				saSpQuery.bindId("spId", spId);

				Iterator<ServicePointMeterHistory> saSpItr= saSpQuery.list().iterator();

				while(saSpItr.hasNext()){
					ServicePointMeterHistory saSpNode = saSpItr.next();
					mtrConfigList.add(saSpNode.getMeterConfiguration());
					saSpHistList.add(saSpNode);
				}
			}				

			StringBuilder saSpList = new StringBuilder("");

			StringBuilder mtrConfigListStr = new StringBuilder("");

			for(ServicePointMeterHistory sapHist : saSpHistList){
				saSpList.append("'").append(sapHist.getId().getIdValue().trim()).append("'").append(",");
			}		
			for(MeterConfiguration mtrConfig : mtrConfigList){
				mtrConfigListStr.append("'").append(mtrConfig.getId().getIdValue().trim()).append("'").append(",");
			}
			// Returns before the trailing-comma trim, which needs at least one entry.
			if(saSpHistList.isEmpty()){
				return null;
			}
			// Drops the trailing comma, for example "'A','B'," becomes "'A','B'".
			String saSpListStr = saSpList.toString().substring(0,(saSpList.length()-1));
			String mtrConfigStr = mtrConfigListStr.toString().substring(0,(mtrConfigListStr.length()-1));

			logger.info(new StringBuilder("***--- saSpListStr ---***").append(saSpListStr).toString());
			logger.info(new StringBuilder("***--- mtrConfigStr ---***").append(mtrConfigStr).toString());
			// Reads attached to the history records' meter events are the ones kept usable; the
			// quoted ids are placed straight into the IN list.
			String fetchReadStr = new StringBuilder("SELECT MR_ID FROM CI_SP_MTR_EVT EVT WHERE EVT.SP_MTR_HIST_ID IN (").append(saSpListStr).append(") ").toString();

			List<String> mrIdStr = new ArrayList<>();
			PreparedStatement fetchReadQuery = createPreparedStatement(fetchReadStr);
			for(SQLResultRow sqlResultRow : fetchReadQuery.list()){
				String mrId = sqlResultRow.getString("MR_ID").trim();
				mrIdStr.add(mrId);
				logger.info(new StringBuilder("***--- Meter Read Id---***").append(mrId).toString());
			}
			// The supplied read id joins the kept list even when it is "".
			mrIdStr.add(mrIdStrStp);	
			List<String> mrIdStrAll = new ArrayList<>();
			// Candidates are reads on any collected meter configuration taken strictly after the
			// cutoff from fetchBillSegmentsDateTime.
			String fetchReadAllStr = new StringBuilder("SELECT MR_ID FROM CI_MR MR WHERE MR.MTR_CONFIG_ID IN (").append(mtrConfigStr).append(") AND READ_DTTM > :dateTime").toString();
			PreparedStatement fetchReadAllQuery = createPreparedStatement(fetchReadAllStr);
			fetchReadAllQuery.bindDateTime("dateTime", fetchBillSegmentsDateTime(bill));
			for(SQLResultRow sqlResultRow : fetchReadAllQuery.list()){
				String mrId = sqlResultRow.getString("MR_ID").trim();
				mrIdStrAll.add(mrId);
				logger.info(new StringBuilder("***--- Meter Read All Id---***").append(mrId).toString());
			}
			// Only candidates absent from the kept list are changed; matching is by exact trimmed
			// id.
			for(String mrId : mrIdStrAll) {
				if(!mrIdStr.contains(mrId)){
					MeterRead mtrReadEnd = new MeterRead_Id(mrId).getEntity();
					logger.info(new StringBuilder("***--- MeterReadId Canceling ---***").append(mtrReadEnd.getId().getIdValue()).toString());
					MeterRead_DTO mtrReadDto = mtrReadEnd.getDTO();
					// The change is applied by reading the DTO, setting CanUseOnBill to false and
					// writing it back with setDTO.
					mtrReadDto.setCanUseOnBill(Bool.FALSE);
					mtrReadEnd.setDTO(mtrReadDto);
				}
			}			
			// Returns the kept ids: the event-linked reads plus mrIdStrStp.
			return mrIdStr;
		}
		return null;
	}

	/**
	 * Returns the start read time of the first register read on the first non-closing electric
	 * segment of the bill, in query order, or null when there is none.
	 */
	public DateTime fetchBillSegmentsDateTime(Bill bill){
		logger.info("***--- Start Of Fetching BillSegment ---***");
		List<BillSegment> bsegList = null;
		StringBuilder str = new StringBuilder();
		// The join limits segments to agreements whose type has service type 'E'; the bill id is
		// inlined as a quoted literal.
		str.append("from BillSegment bseg,ServiceAgreement sa,ServiceAgreementType st ");
		str.append("where bseg.serviceAgreement.id = sa.id ");
		str.append("and sa.serviceAgreementType.id.saType = st.id.saType ");
		str.append(new StringBuilder("and bseg.billId = '").append(bill.getId().getIdValue().trim()).append("' ").toString());
		str.append("and st.serviceType.id = 'E'");
		Query<BillSegment_Id> bsegQuery = createQuery(str.toString());
		bsegQuery.addResult("bsegId", "bseg.id");
		List <BillSegment_Id> bsegidlist= bsegQuery.list();
		DateTime bsegEndDate = null;

		 // Closing segments are skipped, and the loop stops at the first non-closing one.
		 for(BillSegment_Id bsegidNode:bsegidlist) {
                     
			 if(bsegidNode.getEntity().getIsClosingBillSegment().equals(Bool.FALSE)) {

				 logger.info(new StringBuilder("non closing bseg id is ").append(bsegidNode).toString());   

				 // Calls next() without hasNext(), so the chosen segment needs at least one
				 // register read; only the first read's start time is used.
				 bsegEndDate = (bsegidNode.getEntity()).getRegisterReads().iterator().next().getStartReadDateTime();  

				 logger.info(new StringBuilder("non closing bseg id start date time ").append(bsegEndDate).toString());
		         
		         break;

			 }
		 }

		logger.info(new StringBuilder("***--- End Of Fetching BillSegment ---***").append(bsegEndDate).toString());
		return bsegEndDate;
	}

	/**
	 * Returns every segment of the bill as entities, regardless of service type or closing status.
	 */
	public List<BillSegment> fetchBillSegments(Bill bill){
		logger.info("***--- Start Of Fetching BillSegment ---***");
		List<BillSegment> bsegList = null;
		StringBuilder str = new StringBuilder();
		// The bill id is trimmed and inlined into the HQL as a quoted literal.
		str.append(new StringBuilder("from BillSegment bseg where bseg.billId = '").append(bill.getId().getIdValue().trim()).append("'").toString());	
		Query<BillSegment> bsegQuery = createQuery(str.toString());
		bsegList=  bsegQuery.list();			
		logger.info("***--- End Of Fetching BillSegment ---***");
		return bsegList;
	}

	/**
	 * Mirrors fetchMrIdList for the service point whose CM_OPAC value is "Y", but takes its cutoff
	 * from that point's current meter configuration; returns the kept read ids, or null when no
	 * agreement or matching point is found.
	 */
	public List<String> fetchAndUncheckOpenAccessRead(Bill bill, String mrIdStrStp) {
		logger.info(new StringBuilder("***---Into Start of fetchMrIdList ---***").append(bill.getId()).toString());		
		List<ServicePointMeterHistory> saSpHistList = new ArrayList<>();
		List<MeterConfiguration> mtrConfigList = new ArrayList<>();

		// Same agreement filter and single-agreement check as fetchMrIdList.
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";
		String saIdMain = null;
		List<String> saIdList = ccbUtils.getSAIdList(bill.getAccount(), queryCondition);	
		if(saIdList.size() != 1){
			addError(MessageRepository.noOfSA());
		} else if (saIdList.size() == 1) {
			Iterator<String> saStringItr = saIdList.iterator();
			if(saStringItr.hasNext()){
				saIdMain = saStringItr.next();
			}
		}
		ServiceAgreement saId = null;
		if(!isNull(saIdMain)){
			saId = new ServiceAgreement_Id(saIdMain).getEntity();
			logger.info(new StringBuilder("***--- Latest saId Id ---***").append(saId.getId().getIdValue()).toString());
			ServicePoint_Id spId = null;
			if(!isNull(saId)){

				Iterator<ServiceAgreementServicePoint> saSpItr = saId.getServicePoints().iterator();

				while(saSpItr.hasNext()){
					ServiceAgreementServicePoint saSpNode = saSpItr.next();
					// Matches only an active link whose CM_OPAC value is non-blank and equals "Y"
					// ignoring case; the characteristic is read twice for the check.
					if(isNull(saSpNode.getStopDateTime()) && !StringUtilities.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(saSpNode.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity())) 
							&& ccbUtils.retrieveServicePointCharaValues(saSpNode.getServicePoint(), new CharacteristicType_Id("CM_OPAC").getEntity()).equalsIgnoreCase("Y")){
						spId = saSpNode.getServicePoint().getId();
						break;
					}
				}
			}	
			logger.info(new StringBuilder("***--- Latest spId Id of open acess account ---***").append(spId).toString());


			MeterConfiguration_Id mtrConfigId = null;
			logger.info("Getting meter config id and type from sp id >>>>>>>>>>>");

			// Finds the meter configuration currently installed at the point, meaning its history
			// row has no removal date.
			Query mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");
			mtrQuery.bindId("servicePoint_Id", spId);
			mtrQuery.addResult("configuration_Id", "config.id");
			mtrQuery.addResult("meter", "mtr");


			// When several rows qualify, only the first row's configuration id is used.
			if (mtrQuery.listSize() > 0) {
				QueryResultRow queryResultRow = (QueryResultRow)mtrQuery.firstRow();
				mtrConfigId = (MeterConfiguration_Id)queryResultRow.get("configuration_Id");
			}

			logger.info(new StringBuilder("meter config id of open acess sp ").append(mtrConfigId).toString());


			ServicePointMeterHistory saSpHist = null;
			// Unlike fetchMrIdList there is no empty check on the history lists before the trim
			// below.
			if(!isNull(spId)){

				StringBuilder str = new StringBuilder("");

				str.append(" from ServicePointMeterHistory saSpHist where saSpHist.servicePoint.id = :spId");			

				Query<ServicePointMeterHistory> saSpQuery = createQuery(str.toString());

				saSpQuery.bindId("spId", spId);

				Iterator<ServicePointMeterHistory> saSpItr= saSpQuery.list().iterator();

				while(saSpItr.hasNext()){
					ServicePointMeterHistory saSpNode = saSpItr.next();
					mtrConfigList.add(saSpNode.getMeterConfiguration());
					saSpHistList.add(saSpNode);
				}

				StringBuilder saSpList = new StringBuilder("");

				StringBuilder mtrConfigListStr = new StringBuilder("");

				for(ServicePointMeterHistory sapHist : saSpHistList){
					saSpList.append("'").append(sapHist.getId().getIdValue().trim()).append("'").append(",");
				}		
				for(MeterConfiguration mtrConfig : mtrConfigList){
					mtrConfigListStr.append("'").append(mtrConfig.getId().getIdValue().trim()).append("'").append(",");
				}
				// Same trailing-comma trim as in fetchMrIdList. It throws when the service
				// point has no history records.
				String saSpListStr = saSpList.toString().substring(0,(saSpList.length()-1));
				String mtrConfigStr = mtrConfigListStr.toString().substring(0,(mtrConfigListStr.length()-1));

				logger.info(new StringBuilder("***--- saSpListStr ---***").append(saSpListStr).toString());
				logger.info(new StringBuilder("***--- mtrConfigStr ---***").append(mtrConfigStr).toString());
				// As in fetchMrIdList, reads linked to the history records' events form the kept
				// list.
				String fetchReadStr = new StringBuilder("SELECT MR_ID FROM CI_SP_MTR_EVT EVT WHERE EVT.SP_MTR_HIST_ID IN (").append(saSpListStr).append(") ").toString();

				List<String> mrIdStr = new ArrayList<>();
				PreparedStatement fetchReadQuery = createPreparedStatement(fetchReadStr);
				for(SQLResultRow sqlResultRow : fetchReadQuery.list()){
					String mrId = sqlResultRow.getString("MR_ID").trim();
					mrIdStr.add(mrId);
					logger.info(new StringBuilder("***--- Meter Read Id---***").append(mrId).toString());
				}
				// The supplied read id is kept as well, even when it is "".
				mrIdStr.add(mrIdStrStp);	
				List<String> mrIdStrAll = new ArrayList<>();
				// Candidates span every configuration in the point's history, but the cutoff comes
				// from the current one.
				String fetchReadAllStr = new StringBuilder("SELECT MR_ID FROM CI_MR MR WHERE MR.MTR_CONFIG_ID IN (").append(mtrConfigStr).append(") AND READ_DTTM > :dateTime").toString();
				PreparedStatement fetchReadAllQuery = createPreparedStatement(fetchReadAllStr);
				// The cutoff is the start read time on the first non-closing electric segment for
				// the current meter configuration.
				fetchReadAllQuery.bindDateTime("dateTime", fetchStartBsegDttmForOpenAcess(bill,mtrConfigId));
				for(SQLResultRow sqlResultRow : fetchReadAllQuery.list()){
					String mrId = sqlResultRow.getString("MR_ID").trim();
					mrIdStrAll.add(mrId);
					logger.info(new StringBuilder("***--- Meter Read All Id---***").append(mrId).toString());
				}
				// Reads not kept get CanUseOnBill set to false, through the same DTO round trip.
				for(String mrId : mrIdStrAll) {
					if(!mrIdStr.contains(mrId)){
						MeterRead mtrReadEnd = new MeterRead_Id(mrId).getEntity();
						logger.info(new StringBuilder("***--- MeterReadId Canceling of open acess meter Read start ---***").append(mtrReadEnd.getId().getIdValue()).toString());
						MeterRead_DTO mtrReadDto = mtrReadEnd.getDTO();
						mtrReadDto.setCanUseOnBill(Bool.FALSE);
						mtrReadEnd.setDTO(mtrReadDto);
					}
				}			
				// Returns the kept list; the null below covers the case where no CM_OPAC "Y" point
				// was found.
				return mrIdStr;
			}
			return null;
		}
		return null;
	}

	/**
	 * Like fetchBillSegmentsDateTime, but within the first non-closing electric segment it returns
	 * the start read time of the register read whose start meter read belongs to mtrConfig, or
	 * null when none matches.
	 */
	private DateTime fetchStartBsegDttmForOpenAcess(Bill billId, MeterConfiguration_Id mtrConfig){
		logger.info("<<<<<<<<<<<start of the fetchStartBsegDttmForOpenAcess method>>>>>>>>>>>");

		DateTime bsegEndDate = null;
		StringBuilder str = new StringBuilder();
		str.append("from BillSegment bseg,ServiceAgreement sa,ServiceAgreementType st ");
		str.append("where bseg.serviceAgreement.id = sa.id ");
		str.append("and sa.serviceAgreementType.id.saType = st.id.saType ");
		str.append(new StringBuilder("and bseg.billId = '").append(billId.getId().getIdValue().trim()).append("' ").toString());
		str.append("and st.serviceType.id = 'E'");
		Query<BillSegment_Id> bsegQuery = createQuery(str.toString());
		bsegQuery.addResult("bsegId", "bseg.id");
		List <BillSegment_Id> bsegidlist= bsegQuery.list();


		 // Segments come in query order, and only the first non-closing one is examined.
		 for(BillSegment_Id bsegidNode:bsegidlist) {
                     
			 if(bsegidNode.getEntity().getIsClosingBillSegment().equals(Bool.FALSE)) {

				 logger.info(new StringBuilder("non closing bseg id is ").append(bsegidNode).toString());   

				  Iterator<BillSegmentRegisterRead> bsegMtrItr = bsegidNode.getEntity().getRegisterReads().iterator();  
				  while(bsegMtrItr.hasNext()) {
					  BillSegmentRegisterRead bsegMtrNode = bsegMtrItr.next();
					  // Compares configuration ids ignoring case; only the id passed in is
					  // trimmed.
					  if(bsegMtrNode.getStartRegisterReadId().getEntity().getMeterRead().getMeterConfiguration().getId().getIdValue().equalsIgnoreCase((mtrConfig.getIdValue().trim()))) {
						  logger.info(new StringBuilder("same meter configid found").append(mtrConfig.getIdValue().trim()).toString());
						  bsegEndDate = bsegMtrNode.getStartReadDateTime();
						  break;
					  }
				  }
				  
				  // Leaves after the first non-closing segment even without a match, so later
				  // segments are never searched and the result stays null.
				  break;

			 }
		 }

		logger.info(new StringBuilder("***--- End Of fetchStartBsegDttmForOpenAcess ---***").append(bsegEndDate).toString());
		return bsegEndDate;
	}
}
