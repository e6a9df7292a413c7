package com.norritec.cm.domain.br.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointMeterEventTypeLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/*
 * The complex plug-in businessService CM-PopulateMtrDtlBS handles the population of Meter, Unit and
 * MeterRead objects.
 * 
 */
public class CmPopulateMtrDetailsBS extends CmPopulateMtrDetailsBS_Gen {

	//
	// Start of user code for class fields
	String accId;
	Account account;
	List<ServiceAgreement> saList;
	Bill_Id bill_Id = null;
	List<BillSegment_Id> bsegIdList = new ArrayList<BillSegment_Id>();
	ServiceAgreement_Id serviceAgreeId;
	DataElement rootElement;
	// End of user code

	private static final Logger logger = LoggerFactory.getLogger(CmPopulateMtrDetailsBS.class);

	/*
	 * Reads the account from the header and populates the meter, meter read and unit lists for its eligible SA.
	 */
	protected DataElement read(PageHeader header) throws ApplicationError {
		//
		// Start of user code for business rule
		rootElement = new DataElement();
		// The account ID comes from the input header. Everything below is built for that single
		// account.
		accId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		account = new Account_Id(accId).getEntity();

		// CM-MeterHistByAcctBP Step - 1
		// The algorithm gets an eligible SA for the Account.
		if (!isNull(account)) {
			serviceAgreeId = getEligibleSA(account.getId());
		}
		if (isNull(serviceAgreeId)) {
			addError(MessageRepository.validSANotFound(accId));
		}

		// CM-MeterHistByAcctBP Step - 2.
		// Get all the effective service points linked to SA.
		populateSPMeterList(serviceAgreeId);

		System.out.println(rootElement);
		return rootElement;
	}

	/**
	 * This method returns an eligible SA for the account given.
	 * 
	 * @param acctId
	 * @return ServiceAgreement_Id
	 */

	public ServiceAgreement_Id getEligibleSA(Account_Id acctId) {
		logger.info("----- Getting eligible Service Agreement for this account via getEligibleSA() method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreement sa");
		qryBuff.append(" where sa.account = :act_Id");
		// Active, pending-stop and stopped SAs are all candidates. Other statuses are never
		// returned.
		qryBuff.append(" and sa.status in (:statusFlg1, :statusFlg2,:statusFlg3)");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());
		qry.bindId("act_Id", acctId);

		qry.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
		qry.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
		qry.bindLookup("statusFlg3", ServiceAgreementStatusLookup.constants.STOPPED);

		qry.addResult("saId", "sa.id");
		qry.addResult("startDttm", "sa.startDate");
		// Latest start date first, so the most recently started qualifying SA wins.
		qry.orderBy("startDttm", -1);

		List<QueryResultRow> saList = qry.list();
		logger.info("*** sa List size ***" + saList.size());

		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSaId = null;
		QueryResultRow qRow = null;

		if (saList.size() > 0) {
			Iterator<QueryResultRow> saIterater = saList.iterator();

			// The label lets the loop end at the first qualifying SA.
			mark: while (saIterater.hasNext()) {
				qRow = saIterater.next();
				saId = (ServiceAgreement_Id) qRow.get("saId");
				// The first SA of Service type "E" that is also a MASTERSA
				// is the eligible SA.
				if (!("E".equals((saId.getEntity().getServiceAgreementType().getServiceType()
						.getId().getIdValue().trim())) && (isMasterServiceAgreement(saId)))) {
					continue;
				} else {
					eligibleSaId = saId;
					break mark;
				}
			}
		}
		logger.info("*** Eligible SA id ***" + eligibleSaId);
		return eligibleSaId;
	}

	/**
	 * Check if SA is a Master SA or not.
	 * 
	 * @param saId
	 * @return boolean
	 */

	public boolean isMasterServiceAgreement(ServiceAgreement_Id saId) {
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharIterator = saId.getEntity()
				.getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeCharistic;

		while (saTypeCharIterator.hasNext()) {
			saTypeCharistic = saTypeCharIterator.next();
			// Here, MASTERSA is the Service Agreement Type Characteristic Type
			// so only the corresponding char value will be evaluated.
			if ("MASTERSA".equals(saTypeCharistic.fetchIdCharacteristicType().getId().getIdValue())) {
				// Only a value of exactly "Y", after trimming, marks a master SA. If the type has
				// several MASTERSA characteristics, any one with "Y" is enough.
				if ("Y".equals(saTypeCharistic.getCharacteristicValue().trim())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * This method returns the latest installed meter configuration and its MR Date for the given SP, read on or
	 * before the given date.
	 * 
	 * @param sp
	 * @param rspDateRange
	 * @return MeterInfo
	 */

	private MeterInfo getLatestMtrConfiguration(ServicePoint sp, Date rspDateRange) {

		logger.info("------Step 7: Get the latest meter configuration during "
				+ "RSP(Read Search Period) via getLatestMtrConfiguration(sp,rspDateRange) method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServicePointMeterHistory spmtrhist,ServicePointMeterEvent spmtrevt,MeterRead mr ");
		qryBuff.append(" where spmtrhist.id=spmtrevt.id.spMeterHistory ");
		qryBuff.append(" and spmtrevt.meterRead=mr.id ");
		qryBuff.append(" and spmtrevt.spMeterEventType=:meterEventFlg ");
		qryBuff.append(" and spmtrhist.servicePoint=:spId ");
		// The bound is the start of the next day, so an install read at any time on the end date itself is found.
		qryBuff.append(" and mr.readDateTime < :endRSPDate ");

		Query<QueryResultRow> qry = createQuery(qryBuff.toString());

		qry.bindLookup("meterEventFlg", ServicePointMeterEventTypeLookup.constants.INSTALL);
		qry.bindId("spId", sp.getId());
		qry.bindDate("endRSPDate", rspDateRange.addDays(1));

		qry.addResult("spmtrHistId", "spmtrhist.id");
		qry.addResult("meterConfigId", "spmtrhist.meterConfiguration.id");
		qry.addResult("mrId", "spmtrevt.meterRead.id");
		qry.addResult("readDttm", "mr.readDateTime");

		// Newest read first, so firstRow() returns the latest install on or before the given date.
		qry.orderBy("readDttm", -1);

		QueryResultRow row = qry.firstRow();
		logger.info("*** Meter info first row object ***" + row);
		MeterInfo meterInfo = null;

		if (!isNull(row)) {
			ServicePointMeterHistory_Id meterHistory_Id = (ServicePointMeterHistory_Id) row.get("spmtrHistId");
			MeterConfiguration_Id meterConfiguration_Id = (MeterConfiguration_Id) row.get("meterConfigId");
			MeterRead_Id meterRead_Id = (MeterRead_Id) row.get("mrId");
			com.norritec.base.api.datatypes.DateTime read_Dtm = (com.norritec.base.api.datatypes.DateTime) row
					.get("readDttm");

			meterInfo = new MeterInfo(meterHistory_Id, meterConfiguration_Id, meterRead_Id, read_Dtm);
		}
		return meterInfo;
	}

	/**
	 * This method will fetch the Service Points of the given SA that use reads ('+' or '-').
	 * <p>
	 * Step -6
	 * 
	 * @param saId
	 * @return List<ServiceAgreementServicePoint>
	 */
	private List<ServiceAgreementServicePoint> getEffectiveSP(ServiceAgreement_Id saId) {

		logger.info("------Step 6:Getting effective SP within Read Search Period (RSP) "
				+ "via getEffectiveSP(saId,rspDateRange) method--------");

		StringBuffer qryBuff = new StringBuffer("");
		qryBuff.append(" from ServiceAgreementServicePoint sasp ");
		qryBuff.append(" where sasp.serviceAgreement=:saId");
		// Only SPs whose reads are added or subtracted are returned. Other how-to-use values are
		// excluded.
		qryBuff.append(" and sasp.howToUseRead in ('+','-')");

		Query<ServiceAgreementServicePoint> qry = createQuery(qryBuff.toString());

		qry.bindId("saId", saId);

		List<ServiceAgreementServicePoint> saspList = qry.list();
		logger.info("*** saspList size ***" + saspList.size());
		return saspList;
	}

	/**
	 * This comparator sorts sasp by start dttm
	 */
	private class SaSpComparatorByStartDttm implements Comparator {

		/**
		 * Orders ascending by start date/time.
		 */
		public int compare(Object obj1, Object obj2) {
			com.norritec.base.api.datatypes.DateTime dt1 = ((ServiceAgreementServicePoint) obj1).getStartDateTime();
			com.norritec.base.api.datatypes.DateTime dt2 = ((ServiceAgreementServicePoint) obj2).getStartDateTime();
			return dt1.compareTo(dt2);
		}
	}

	/**
	 * Holds the one row picked by getLatestMtrConfiguration: the SP meter history, its meter
	 * configuration, the install read and that read's date/time.
	 */
	private class MeterInfo {
		private ServicePointMeterHistory_Id meterHistory_Id;
		private MeterConfiguration_Id meterConfiguration_Id;
		private MeterRead_Id meterRead_Id;
		private com.norritec.base.api.datatypes.DateTime read_Dtm;

		public MeterInfo(ServicePointMeterHistory_Id meterHistory_Id, MeterConfiguration_Id meterConfiguration_Id,
				MeterRead_Id meterRead_Id, com.norritec.base.api.datatypes.DateTime read_Dtm) {
			super();
			this.meterHistory_Id = meterHistory_Id;
			this.meterConfiguration_Id = meterConfiguration_Id;
			this.meterRead_Id = meterRead_Id;
			this.read_Dtm = read_Dtm;
		}

		public MeterConfiguration_Id getMeterConfiguration_Id() {
			return meterConfiguration_Id;
		}

		public ServicePointMeterHistory_Id getMeterHistory_Id() {
			return meterHistory_Id;
		}

		public MeterRead_Id getMeterRead_Id() {
			return meterRead_Id;
		}

		public com.norritec.base.api.datatypes.DateTime getRead_Dtm() {
			return read_Dtm;
		}

	}

	/*
	 * This method stores the relevant SP details(i.e SP_ID, BADGE_NBR, MTR_STATUS_FLG, MTR_ID) and the register
	 * details in the meter details list, the meter read list and the unit list
	 */
	public void populateSPMeterList(ServiceAgreement_Id saId) {

		List<ServiceAgreementServicePoint> saspList = getEffectiveSP(saId);
		Map<java.math.BigInteger, Register> regMap = new TreeMap();
		ServicePoint sp = null;

		// All three lists are created up front, so the output carries them even when no SP
		// qualifies.
		ItemList<DataElement> mtrDetailsList = rootElement.newList(STRUCTURE.list_MTRDTLSLIST.name);
		ItemList<DataElement> unitList = rootElement.newList(STRUCTURE.list_UNITLIST.name);
		ItemList<DataElement> mrList = rootElement.newList(STRUCTURE.list_MRLIST.name);

		if (saspList.size() > 0) {
			// Sorting by SA/SP start date/time puts the meter details lines in start order, oldest
			// first.
			Collections.sort(saspList, new SaSpComparatorByStartDttm());

			for (ServiceAgreementServicePoint sasp : saspList) {
				com.norritec.base.api.datatypes.DateTime stopDateTime = sasp.getStopDateTime();
				MeterRead_Id stopMeterReadId = sasp.getStopMeterReadId();

				// Skip SA/SPs already stopped with a stop read
				if (notNull(stopDateTime) && notNull(stopMeterReadId)) {
					continue;
				} else {
					sp = sasp.getServicePoint();

					// Initialize
					String meterConfiguration_Id = null;
					String spID = null;
					String mtrID = null;
					String badgeNo = null;
					String touID = "";
					String uomID = null;
					String regID = null;

					if (notNull(sp)) {
						logger.info("*** Effective SP_ID ***" + sp);

						// process below only when effective SP is found.

						// CM-MeterHistByAcctBP Step - 7.
						MeterInfo mtrInfo = getLatestMtrConfiguration(sp, getSystemDateTime().getDate());
						// An SP with no install event read gets no meter details line and no
						// register lines.
						if (isNull(mtrInfo)) {
							continue;
						}

						// Step 8 based on above method return

						spID = sp.getId().getIdValue().trim();
						badgeNo = mtrInfo.getMeterConfiguration_Id().getEntity().getMeter()
								.getBadgeNumber().trim();
						mtrID = mtrInfo.getMeterConfiguration_Id().getEntity().getMeter().getId()
								.getIdValue().trim();
						// This configuration ID is copied onto every meter read and unit line for
						// this SP's registers.
						meterConfiguration_Id = mtrInfo.getMeterConfiguration_Id().getIdValue().trim();

						// Prepare Mtr_Dtls_List(one line for each SP)
						DataElement mtrListElement = mtrDetailsList.newDataElement();

						mtrListElement.put(STRUCTURE.list_MTRDTLSLIST.SP_ID, spID);
						mtrListElement.put(STRUCTURE.list_MTRDTLSLIST.BADGE_NBR, badgeNo);
						mtrListElement.put(STRUCTURE.list_MTRDTLSLIST.MTR_ID, mtrID);
						// The meter status is taken from the meter of the configuration installed
						// at the latest install read.
						mtrListElement.put(STRUCTURE.list_MTRDTLSLIST.MTR_STATUS_FLG, (mtrInfo
								.getMeterConfiguration_Id().getEntity()).getMeter().getMeterStatus());
						// Prepare meter read and unit lines for each register of this SP,
						// ordered by register sequence
						Set<Register> regSet = mtrInfo.getMeterConfiguration_Id().getEntity()
								.getRegisters().asSet();

						// The map is reused for every SP, so it is cleared here to keep the
						// previous meter's registers out. Registers are keyed by sequence, so the
						// TreeMap yields them in ascending sequence order. Two registers with the
						// same sequence leave only the later one, which gives a single line.
						regMap.clear();
						for (Register reg : regSet) {
							regMap.put(reg.getSeq(), reg);
						}

						Set<Map.Entry<BigInteger, Register>> tmset = regMap.entrySet();
						Iterator itr = tmset.iterator();
						Map.Entry<BigInteger, Register> me = null;

						while (itr.hasNext()) {
							System.out.println();
							me = (Map.Entry) itr.next();
							regID = me.getValue().getId().getIdValue().trim();

							// Time of use is optional on a register, while unit of measure is read
							// unconditionally.
							if (notNull((me.getValue()).getTimeOfUseId())) {
								touID = me.getValue().getTimeOfUseId().getIdValue().trim();
							}

							uomID = me.getValue().getUnitOfMeasure().getId().getIdValue().trim();

							// Prepare Meter_List - BADGE_NBR, TOU_CD, UOM_CD,
							// REG_ID, MTR_CONFIG_ID, MTR_ID
							DataElement mrDetailsLineElement = mrList.newDataElement();

							mrDetailsLineElement.put(STRUCTURE.list_MRLIST.BADGE_NBR, badgeNo);
							mrDetailsLineElement.put(STRUCTURE.list_MRLIST.TOU_CD, touID);
							mrDetailsLineElement.put(STRUCTURE.list_MRLIST.UOM_CD, uomID);
							mrDetailsLineElement.put(STRUCTURE.list_MRLIST.REG_ID, regID);
							mrDetailsLineElement.put(STRUCTURE.list_MRLIST.MTR_CONFIG_ID, meterConfiguration_Id);

							mrDetailsLineElement.put(STRUCTURE.list_MRLIST.MTR_ID, mtrID);

							// Prepare Unit List - BADGE_NBR, TOU_CD, UOM_CD,
							// REG_ID, MTR_CONFIG_ID

							DataElement unitLineElement = unitList.newDataElement();
							unitLineElement.put(STRUCTURE.list_UNITLIST.BADGE_NBR, badgeNo);
							unitLineElement.put(STRUCTURE.list_UNITLIST.TOU_CD, touID);
							unitLineElement.put(STRUCTURE.list_UNITLIST.UOM_CD, uomID);
							unitLineElement.put(STRUCTURE.list_UNITLIST.REG_ID, regID);
							unitLineElement.put(STRUCTURE.list_UNITLIST.MTR_CONFIG_ID, meterConfiguration_Id);
							// Reset after both lines for this register are written, so a register
							// without a time-of-use code gets an empty TOU_CD and never the code
							// of the register before it.
							touID = "";

							me.getValue().getId();
							me.getValue().getTimeOfUseId();
							me.getValue().getUnitOfMeasure().getId();
						}
					}
				}
			}
		}
	}
}
