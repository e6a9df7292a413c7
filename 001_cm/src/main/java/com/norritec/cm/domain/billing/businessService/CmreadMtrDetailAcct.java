/*
 * Builds a meter-read page for one account. read() picks a service point from the account's "E"
 * service-type agreements, finds the meter configuration currently installed there, and fills the
 * page with that configuration's latest read: its id, source, remark and date, plus one row per
 * register reading. Each row also gets the same register's reading from a previous read and a
 * consumption value, (current − previous) × install constant. The helpers pass results through the
 * fields latestMrId, prevMrId and factor, so getlatestmeterReadId, fetchReadDetails and
 * getmultiplyFcator must run before getRegisterdetails, which reads all three.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterEvent;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * Service which is used to retrieve the meter and register read details from
 * the Regular meter SP of an account.
 */
public class CmreadMtrDetailAcct extends CmreadMtrDetailAcct_Gen {

	Logger logger = LoggerFactory.getLogger(CmreadMtrDetailAcct.class);

	/**
	 * Root data element of the page.
	 */
	DataElement root = new DataElement();

	CCBUtils ccbUtils = new CCBUtils();

	/**
	 * Variable for holding Service Agreement info
	 */
	ServiceAgreement utilitySa = null;

	/**
	 * Purpose of Supply
	 */
	String purposeOfSupply = "";

	/**
	 * supplyTypeCode
	 */
	String supplyTypeCode = "";

	/**
	 * latestMrId
	 */
	String latestMrId = "";
	/**
	 * Variable for holding mutiply Factor
	 */

	BigDecimal factor = null;

	/**
	 * Variable for holding previous MR Id
	 */
	MeterRead_Id prevMrId = null;

	/**
	 * Qry Cond
	 */
	private static final String saQueryCondition = " and CSP.SP_STATUS_FLG in ('R','C')  ";

	/**
	 * REG | Register Reads list
	 */
	ItemList<DataElement> registerReadingList = this.root
			.newList(STRUCTURE.list_registerList.name);

	/**
	 * Entry point for the page read. Everything after finding the service point runs only when an
	 * installed meter configuration is found; otherwise root is returned with no header values and
	 * an empty register list.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		logger.info("start of the code>>>>>>>>>>>>");
		String accounttId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID)
				.trim();

		logger.info(" account Id is >>>>>>>>>> " + accounttId);
		// The service agreement is held only in this local variable and is used here only for
		// logging; the field of the same name is not assigned.
		ServiceAgreement utilitySa = ccbUtils.getUtilitySA(new Account_Id(accounttId));

		logger.info("utility Sa is >>>>>>>>>>> " + utilitySa);

		logger.info("getting regukar meter sp");

		// Fetching overall SP after Qualification
		ServicePoint_Id servicePoint_Id = null;

		// Lists every SA of the account. The break below leaves only the inner service point loop,
		// so scanning continues through later SAs. servicePoint_Id therefore ends as the
		// qualifying point of the last matching SA in list order. For example, if SA1 yields point
		// A and SA2 yields point B, B is used.
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");

		saQry.bindEntity("acct", new Account_Id(accounttId).getEntity());
		for (ServiceAgreement sa : saQry.list()) {

			// Only agreements whose service type id, trimmed, equals "E" are examined.
			if ((sa.getServiceAgreementType().getServiceType().getId()
					.getIdValue().trim().equals("E")) && notNull(sa)) {

				// First SP of the SA that is not abolished and has no CM_OPAC characteristic
				for (ServiceAgreementServicePoint sasp : sa.getServicePoints()
						.asSet()) {

					// A point qualifies when its status is not abolished and its CM_OPAC
					// characteristic value is blank or absent. When several points of one SA
					// qualify, the set's iteration order decides which one is taken.
					if ((!sasp.getServicePoint().getServicePointStatus()
							.isAbolished())
							&& (StringUtilities.isBlankOrNull(ccbUtils
									.retrieveServicePointCharaValues(
											sasp.getServicePoint(),
											(new CharacteristicType_Id(
													"CM_OPAC")).getEntity())))) {

						servicePoint_Id = sasp.getServicePoint().getId();
						break;
					}
				}
			}
		}
		logger.info("sp id >>>>>>>>>>>" + servicePoint_Id);
		// Fetching SPMTRHIST from SP id

		logger.info("Getting meter config id and type from sp id >>>>>>>>>>>");
		logger.info("sp id >>>>>>>>>>>" + servicePoint_Id);
		logger.info("Getting meter config id and type from sp id >>>>>>>>>>>");
		// Joins meter history, configuration and meter for the chosen point, keeping only history
		// rows with no removal date, that is, the configuration still installed. Only the first
		// row is used below.
		Query<QueryResultRow> mtrQuery = this
				.createQuery("from ServicePointMeterHistory hist, MeterConfiguration config "
						+ ", Meter mtr where hist.meterConfiguration = config.id and  hist.servicePoint=:servicePoint_Id "
						+ "and hist.removalDateTime is  null and config.meter.id=mtr.id ");
		mtrQuery.bindId("servicePoint_Id", servicePoint_Id);

		mtrQuery.addResult("configuration_Id", "config.id");
		mtrQuery.addResult("meter", "mtr");

		String mtrConfigType = null;
		String badgeNumber = null;
		String meterSerialNBR = null;
		String meterStatus = null;
		String meterReadSource = null;

		DateTime latestReadDTTM = null;
		String meterReadRemark = null;
		DateTime datetimeBseg = null;

		if (mtrQuery.listSize() > 0) {
			QueryResultRow queryResultRow = mtrQuery.firstRow();
			MeterConfiguration_Id mtrConfigId = (MeterConfiguration_Id) queryResultRow
					.get("configuration_Id");

			Meter meter = (Meter) queryResultRow.get("meter");

			mtrConfigType = mtrConfigId.getEntity().getMeterConfigurationType()
					.getId().getIdValue().trim();
			badgeNumber = meter.getBadgeNumber();
			meterSerialNBR = meter.getSerialNumber();
			meterStatus = meter.getMeterStatus().getConstantName();

			logger.info("Meter Config Id >>>>>>>>>> "
					+ mtrConfigId.getIdValue());
			logger.info("mtrConfigType >>>>>>>>>" + mtrConfigType);
			logger.info("badgeNumber >>>>>>>>>>>" + badgeNumber);

			// Sets the field latestMrId to the configuration's read with the latest read date. The
			// source lookup, remark, header MR_ID and register rows below all depend on it.
			getlatestmeterReadId(mtrConfigId);

			logger.info("latestMrId >>>>>>>>>>>" + latestMrId);

			meterReadSource = (new MeterRead_Id(latestMrId)
					.getEntity()).fetchMeterReadSource()
					.fetchLanguageDescription().toString().trim();

			logger.info("meterReadSource >>>>>>>>>>>" + meterReadSource);

			// Unlike latestMrId, this date only considers reads that have register readings on
			// registers with the listed units of measure. It can therefore come from a different
			// read than latestMrId.
			latestReadDTTM = getLatestReadDttm(mtrConfigId);

			logger.info("latestReadDTTM >>>>>>>>>>>" + latestReadDTTM);

			meterReadRemark = getlatestmeterreadRemak(latestMrId);

			logger.info("meterReadRemark >>>>>>>>>>>" + meterReadRemark);

			logger.info("start fetchning Previous meter read id where bseg is present ");
			// Stores the previous read in the field prevMrId. getRegisterdetails dereferences it
			// for every register row, so this call must come first.
			prevMrId = fetchReadDetails(mtrConfigId.getEntity(),
					servicePoint_Id, new Account_Id(accounttId));
			logger.info("prev mr id is " + prevMrId);
			// The install constant is kept in the field factor and multiplies each register's
			// consumption in getRegisterdetails.
			factor = getmultiplyFcator(mtrConfigId.getIdValue().trim());
			logger.info("multiplying Fcator" + factor);

			root.put(STRUCTURE.CHAR_FLD3, meterReadRemark);

			root.put(STRUCTURE.MR_SOURCE_CD, meterReadSource);
			root.put(STRUCTURE.BADGE_NBR, badgeNumber);
			root.put(STRUCTURE.MR_ID, latestMrId);
			root.put(STRUCTURE.CHAR_FLD4, latestReadDTTM.toString());

			// Adds rows to registerReadingList. That list was created from root when the field was
			// initialised, so the rows are already part of the returned root.
			getRegisterdetails(latestMrId);
			logger.info("end of the program>>>>>>>>>>>>>>>>>>");

		}
		return root;
	}

	/*
	 * Method to fetch latest Meter read date
	 */
	private DateTime getLatestReadDttm(MeterConfiguration_Id mtrConfigId) {

		DateTime regLReadDttm = null;
		logger.info("Into the get LatestReadDttm >>>>>>>>>");
		// Builds native SQL that joins the read to its register readings and registers, filtered
		// by unit of measure and sorted newest first. The first row's READ_DTTM is the result. If
		// no row matches, the method returns null.
		StringBuilder queryString = new StringBuilder();
		queryString
				.append("SELECT mr.read_dttm READ_DTTM from CI_MR mr , CI_REG reg , CI_REG_READ reg_read ");
		queryString.append(" where mr.mtr_config_id =:mtrConfigId ");
		queryString.append("AND mr.MR_ID = reg_read.MR_ID ");
		queryString
				.append("AND reg.UOM_CD in ('KWT', 'KVA', 'KVAH', 'KV-E', 'KWH-' , 'KWH' , 'KW' , 'KVA-' , 'KWHT' , 'KWHE' , 'KWHD' , 'KVAR' ) ");
		queryString.append(" AND reg_read.REG_ID = reg.REG_ID ");

		queryString.append(" order by mr.read_dttm desc ");

		PreparedStatement mtrReadStmt = createPreparedStatement(queryString
				.toString());

		mtrReadStmt.bindString("mtrConfigId", mtrConfigId.getIdValue(),
				"MTR_CONFIG_ID");

		if (mtrReadStmt.list().size() > 0) {
			SQLResultRow sqlResultRow = mtrReadStmt.firstRow();
			regLReadDttm = sqlResultRow.getDateTime("READ_DTTM");

			logger.info("Max regReadDttm >>>>>>>> " + regLReadDttm);
		}
		return regLReadDttm;
	}

	/*
	 * Function to get meterread id
	 */

	private void getlatestmeterReadId(MeterConfiguration_Id mtrConfigId) {

		logger.info("Into the get LatestmtrReadDttm >>>>>>>>>");
		StringBuilder queryString = new StringBuilder();
		// Returns every read of the configuration, newest read date first. Reads with equal dates
		// have no defined order between them.
		queryString.append(" SELECT mr_id  FROM ci_mr where mtr_config_id =:meterConId ");
		queryString.append(" order by read_dttm desc ");

		PreparedStatement mtrReadStmt = createPreparedStatement(queryString
				.toString());

		mtrReadStmt.bindString("meterConId", mtrConfigId.getIdValue(),
				"MTR_CONFIG_ID");

		List<SQLResultRow> contQtyList = mtrReadStmt.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		// Only the row where val is 1, the first and newest, is stored. Later rows are iterated
		// but ignored. If the query returns nothing, latestMrId keeps whatever value it already
		// had, initially "".
		int val = 1;
		while (iterator.hasNext()) {
			SQLResultRow sqlResult = iterator.next();
			if (val == 1)
				latestMrId = sqlResult.getString("MR_ID").trim();
			val++;
		}
		logger.info("latest mr id is " + latestMrId);

	}

	/*
	 * Function to get the reading of a register in the given meter read
	 */

	private BigDecimal getpPrevReadDtl(String meterreadId, String registerId) {

		// Looks up one register's reading within one meter read. The result is null when that
		// register has no reading in that read, and getRegisterdetails then leaves consumption
		// null.
		logger.info("Into the get Latestmtrremak >>>>>>>>>");
		BigDecimal prevread = null;
		StringBuilder queryString = new StringBuilder();

		queryString
				.append(" select reg_reading from  ci_reg_read where reg_id =:registerId and mr_id =:metrRedid ");
		PreparedStatement mtrReadStmt = createPreparedStatement(queryString
				.toString());

		mtrReadStmt.bindString("metrRedid", meterreadId, "MR_ID");
		mtrReadStmt.bindString("registerId", registerId, "REG_ID");

		SQLResultRow sqlResultRow = mtrReadStmt.firstRow();
		if (sqlResultRow == null)
			return prevread;

		// Rounds to two decimals, half up. For example, 1234.565 becomes 1234.57.
		prevread = sqlResultRow.getBigDecimal("REG_READING").setScale(2,
				BigDecimal.ROUND_HALF_UP);

		return prevread;

	}

	/**
	 * Adds one page row for each register reading in the given meter read. Each row pairs the
	 * current reading with the same register's reading in prevMrId and derives consumption using
	 * factor.
	 */
	private void getRegisterdetails(String meterreadId) {

		logger.info("Into the get Latestmtrremak >>>>>>>>>");
		String uom = "";
		String registerId = null;
		BigDecimal previousRegRead = null;
		BigDecimal consumption = null;
		BigDecimal regRead = null;
		String seqNumber = null;
		String readType = null;
		String tou = null;
		StringBuilder queryString = new StringBuilder();

		// The query has no ORDER BY, so rows are added in whatever order the database returns
		// them, not sorted by read sequence.
		queryString
				.append(" select reg.read_seq SEQ, reg.reg_id REGID, regd.read_type_flg RFLG, regd.reg_reading REGREAD, reg.uom_cd UOM, tou_cd TOU ");
		queryString
				.append(" from ci_reg reg, ci_reg_read regd where regd.mr_id =:mrReadId and regd.reg_id = reg.reg_id ");
		PreparedStatement mtrReadStmt = createPreparedStatement(queryString
				.toString());

		mtrReadStmt.bindString("mrReadId", meterreadId, "MR_ID");

		List<SQLResultRow> contQtyList = mtrReadStmt.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		int i = 1;
		while (iterator.hasNext()) {
			SQLResultRow sqlResult = iterator.next();
			seqNumber = sqlResult.get("SEQ").toString().trim();
			// Takes the lookup value's name and capitalises its first character, so "regular"
			// becomes "Regular". The name must be non-empty for the substring calls to work.
			readType = sqlResult.getLookup("RFLG", ReadTypeLookup.class)
					.getLookupValue().getValueName().trim();
			readType = readType.substring(0, 1).toUpperCase()
					+ readType.substring(1);
			registerId = sqlResult.getString("REGID").trim();
			uom = sqlResult.getString("UOM").trim();
			tou = sqlResult.getString("TOU").trim();
			regRead = sqlResult.getBigDecimal("REGREAD").setScale(2,
					BigDecimal.ROUND_HALF_UP);

			// Reads the same register in the previous read chosen by fetchReadDetails. prevMrId
			// must therefore be set before this method runs.
			previousRegRead = getpPrevReadDtl(prevMrId.getIdValue().trim(),
					registerId);

			// Consumption is the current reading minus the previous one, rounded, then multiplied
			// by the install constant and rounded again. For example, 1500.00 − 1200.00 = 300.00,
			// and with a factor of 2 that gives 600.00. With no previous reading, both steps leave
			// consumption null.
			consumption = previousRegRead == null ? null : regRead
					.subtract(previousRegRead).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			consumption = consumption == null ? null : (consumption.multiply(factor).setScale(2,
					BigDecimal.ROUND_HALF_UP));

			logger.info("previousRegRead >>>>>>>>>>>> " + previousRegRead);
			logger.info("consumption >>>>>>>>>>>> " + consumption);
			logger.info("seqNumber >>>>>>>>>>>> " + seqNumber);
			logger.info("readType >>>>>>>>>>>> " + readType);
			logger.info("uom >>>>>>>>>>>> " + uom);
			logger.info("curent regRead >>>>>>>> " + regRead);
			logger.info("register Id >>>>>>>> " + registerId);

			DataElement pAltLineElement = registerReadingList.newDataElement();

			pAltLineElement.put(STRUCTURE.list_registerList.SEQ_NO,
					new BigInteger(seqNumber));

			pAltLineElement.put(STRUCTURE.list_registerList.UOM, uom);
			pAltLineElement.put(STRUCTURE.list_registerList.REG_READING,
					regRead);

			// For registers whose unit matches "KVA", ignoring case, the current reading itself
			// goes into ASSESSED_UNITS_KVAH. For every other unit, the computed consumption goes
			// there. ASSESSED_UNITS always carries the previous reading.
			if (uom.equalsIgnoreCase("KVA"))
				pAltLineElement.put(STRUCTURE.list_registerList.ASSESSED_UNITS_KVAH,
						regRead);
			else
				pAltLineElement.put(STRUCTURE.list_registerList.ASSESSED_UNITS_KVAH,
						consumption);
			pAltLineElement.put(STRUCTURE.list_registerList.ASSESSED_UNITS,
					previousRegRead);
			pAltLineElement.put(STRUCTURE.list_registerList.CHAR_FLD2,
					readType);
			pAltLineElement.put(STRUCTURE.list_registerList.REG_ID, registerId);
			pAltLineElement.put(STRUCTURE.list_registerList.TOU_CD, tou);

			i++;
		}
		logger.info("total number register fetched" + i);

	}

	/**
	 * Function to get meterreadremark
	 */
	private String getlatestmeterreadRemak(String meterreadId) {

		logger.info("Into the get Latestmtrremak >>>>>>>>>");

		StringBuilder queryString = new StringBuilder();

		// When a read has several remark rows, the query has no ordering, so which remark is
		// returned is not fixed. The result is null when the read has no remark.
		queryString.append(" Select reader_rem_cd from ci_mr_rem where mr_id =:metrRedid");
		PreparedStatement mtrReadStmt = createPreparedStatement(queryString
				.toString());

		mtrReadStmt.bindString("metrRedid", meterreadId, "MR_ID");

		String regReadRmk = null;
		if (mtrReadStmt.list().size() > 0) {
			SQLResultRow sqlResultRow = mtrReadStmt.firstRow();
			regReadRmk = sqlResultRow.getString("READER_REM_CD").trim();

			logger.info("LATest MR ID  >>>>>>>> " + regReadRmk);
		}
		return regReadRmk;

	}

	/**
	 * Function to get the latest completed bill of the account
	 */
	private Bill getlatestBillId(String acctId) {
		logger.info("start of the getlatestBillId>>>>>>");

		// Fetching latest bill of the account
		Query<SQLResultRow> query = this
				.createQuery(" from Bill bill  where bill.account=:acctId  and bill.billStatus=:billStatus ");
		query.bindId("acctId", new Account_Id(acctId));
		query.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);

		query.addResult("billComptDate", "bill.completedDatetime");
		query.addResult("billId", "bill.id");
		query.orderBy("billComptDate", -1);
		Bill_Id bill_id = null;
		if (query.listSize() > 0) {
			QueryResultRow resultRow = (QueryResultRow) query.firstRow();
			bill_id = (Bill_Id) resultRow.get("billId");
		}
		logger.info("lastest bill id is " + bill_id);
		return bill_id.getEntity();

	}

	/**
	 * Works out which earlier read to compare against. It walks the account's bill segments,
	 * latest end date first, and stops at the first frozen "E"-type segment that has a register
	 * read whose end reading belongs to mtrConfig. That reading's meter read is returned. If no
	 * segment matches, it uses the read attached to the meter history's event of type 'I'.
	 */
	public MeterRead_Id fetchMeterReadId(MeterConfiguration mtrConfig,
			Account_Id accountId, ServicePointMeterHistory saSpHist) {

		logger.info("***--- Start of  fetchMeterReadId function---***");
		logger.info("***---mtrConfig ---***" + mtrConfig);
		logger.info("***--- account id ---***" + accountId);
		logger.info("***--- saSpHist ---***" + saSpHist);

		MeterRead_Id metrId = null;

		BillSegment latestBillSeg = null;

		// Restricts segments to bills of the account whose off-cycle generator id is a single
		// space and whose status is 'C'. Results are sorted by segment end date, descending.
		Query<QueryResultRow> caseQuery = this
				.createQuery(" from BillSegment bseg , Bill bill where bseg.billId=bill.id  and bill.account=:acctId and bill.offCycleBillGeneratorId=' ' "
						+ "and bill.billStatus='C' ");

		caseQuery.bindId("acctId", accountId);

		caseQuery.addResult("endDate", "bseg.endDate");
		caseQuery.addResult("billSeg", "bseg");

		caseQuery.orderBy("endDate", -1);

		List<QueryResultRow> bsegIdResultRows = caseQuery.list();

		if (notNull(bsegIdResultRows)) {

			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {

				latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");
				logger.info("fectched bseg id is " + latestBillSeg);
				ServiceAgreement sa = latestBillSeg.getServiceAgreement();

				ServiceAgreementType satype = sa.getServiceAgreementType();
				logger.info("fecthed sa type is " + satype);

				if (satype.getServiceType().getId().getIdValue().trim()
						.equals("E")
						&& (latestBillSeg.getBillSegmentStatus().isFrozen())) {

					Iterator<BillSegmentRegisterRead> bsegMtrItr = latestBillSeg
							.getRegisterReads().iterator();
					while (bsegMtrItr.hasNext()) {

						BillSegmentRegisterRead bsegMtrNode = bsegMtrItr
								.next();
						// Compares the configuration of each register read's end reading with
						// mtrConfig, ignoring case. Only the mtrConfig side is trimmed.
						if ((bsegMtrNode
								.getEndRegisterReadingId().getEntity())
								.getMeterRead()
								.getMeterConfiguration()
								.getId()
								.getIdValue()
								.equalsIgnoreCase(
										mtrConfig.getId().getIdValue().trim())) {

							logger.info("same meter configid found"
									+ mtrConfig.getId().getIdValue().trim());
							// Takes the meter read that owns the matched end reading. The break
							// then ends the scan of this segment's register reads.
							metrId = (bsegMtrNode
									.getEndRegisterReadingId().getEntity())
									.getMeterRead().getId();

							break;
						}
					}
					// Stop at the first bill segment with a read of this meter configuration
					if (metrId != null) {
						break;
					}
					logger.info("meter read id fetched from bseg is "
							+ metrId + " and bseg id is " + latestBillSeg);
				}

			}

		}
		// Reached when no frozen segment of a matching service type holds a read of this
		// configuration, for example on an account with no completed bills yet. The fallback reads
		// the 'I' event of the given meter history, so saSpHist must be non-null here.
		if (metrId == null) {
			logger.info("***--- Sending Initial Meter Read---***");
			StringBuilder strEvent = new StringBuilder("");
			// Matches events by the meter history id in the event's composite key. Only the first
			// row is used.
			strEvent.append("from ServicePointMeterEvent spMtrEvent where spMtrEvent.id.spMeterHistory.id = :spHistId "
					+ "and spMtrEvent.spMeterEventType='I' ");
			Query<ServicePointMeterEvent> spMtrEventQuery = createQuery(strEvent
					.toString());
			spMtrEventQuery.bindId("spHistId", saSpHist.getId());
			ServicePointMeterEvent spEvent = spMtrEventQuery.firstRow();
			metrId = spEvent.getMeterRead().getId();
		}
		logger.info("***--- Meter Read Id Fetched---***" + metrId.getIdValue());
		return metrId;
	}

	/**
	 * Method to fetch the start read date time of the first register read of
	 * the bill's premise bill segment
	 * 
	 * @param bill
	 * @return DateTime
	 */
	public DateTime fetchBillSegments(Bill bill) {

		logger.info("***--- Start Of Fetching BillSegment ---***");
		List<BillSegment> bsegList = null;
		StringBuilder str = new StringBuilder();

		// Takes the first segment of the bill whose premise id is not a single space, then the
		// first element of that segment's register reads. The result is that register read's start
		// read date and time.
		str.append("from BillSegment bseg where bseg.billId = :billId "
				+ "and bseg.premiseId != ' '");

		Query<BillSegment> bsegQuery = createQuery(str.toString());
		bsegQuery.bindId("billId", bill.getId());

		DateTime bsegEndDate = (bsegQuery.firstRow()
				.getRegisterReads().iterator().next()).getStartReadDateTime();
		logger.info("***--- End Of Fetching BillSegment ---***");
		return bsegEndDate;
	}

	/**
	 * Finds the service point's meter history with no removal date, taking the first such row in
	 * query order, and passes it to fetchMeterReadId. There it is used only in the initial-read
	 * fallback. The bill-segment search depends only on mtrConfig and acctId.
	 */
	public MeterRead_Id fetchReadDetails(MeterConfiguration mtrConfig,
			ServicePoint_Id spId, Account_Id acctId) {
		logger.info("***--- Latest spId Id ---***" + spId);
		ServicePointMeterHistory saSpHist = null;
		// When spId is null the history lookup is skipped and saSpHist stays null.
		if (!isNull(spId)) {
			StringBuilder str = new StringBuilder("");
			str.append(" from ServicePointMeterHistory saSpHist where saSpHist.servicePoint.id = :spId");
			Query<ServicePointMeterHistory> saSpQuery = createQuery(str
					.toString());
			saSpQuery.bindId("spId", spId);
			Iterator<ServicePointMeterHistory> saSpItr = saSpQuery.list()
					.iterator();
			while (saSpItr.hasNext()) {
				ServicePointMeterHistory saSpNode = saSpItr.next();
				if (isNull(saSpNode.getRemovalDateTime())) {
					saSpHist = saSpNode;
					break;
				}
			}
		}
		logger.info("***--- Latest Meter Configuration Id ---***"
				+ mtrConfig.getId().getIdValue());
		logger.info("***--- Latest ServicePointMeterHistory Id ---***"
				+ saSpHist.getId().getIdValue());
		MeterRead_Id mrId = fetchMeterReadId(mtrConfig, acctId, saSpHist);
		logger.info("***--- MeterRead Id---***" + mrId.getIdValue());
		return mrId;
	}

	/**
	 * Reads the install constant from the meter history rows for this configuration. A
	 * configuration installed more than once has several rows, and since the query is unordered,
	 * the first row returned decides the value. The result is null when no history row exists.
	 */
	private BigDecimal getmultiplyFcator(String meterconfigId) {

		logger.info("Into the get Latestmtrremak >>>>>>>>>");
		StringBuilder queryString = new StringBuilder();

		queryString
				.append(" SELECT install_const FROM CI_SP_MTR_HIST where MTR_CONFIG_ID  =:meterConfigId");
		PreparedStatement mtrReadStmt = createPreparedStatement(queryString
				.toString());

		mtrReadStmt.bindString("meterConfigId", meterconfigId,
				"MTR_CONFIG_ID");

		BigDecimal regReadRmk = null;
		if (mtrReadStmt.list().size() > 0) {
			SQLResultRow sqlResultRow = mtrReadStmt.firstRow();
			regReadRmk = sqlResultRow.getBigDecimal("INSTALL_CONST");

			logger.info("multiplying factor >>>>>>>> " + regReadRmk);
		}
		return regReadRmk;

	}

}
