/*
 * Builds a meter-read reply for the bill id in the input header, setting FLD_VAL1 to "Y" only when
 * register readings are returned and to "N" otherwise. read first picks a reference bill on the
 * same account and checks its BILLTYPE characteristic. Unless that value is PROV, it resolves a
 * meter read from the input bill through fetchReadDetails, which calls fetchBillSegments for a
 * read date and then fetchMeterReadId. read then lists each register reading of that meter read.
 * The rootElement field is replaced at the start of each read call, and the ccbUtils field serves
 * the service agreement and characteristic lookups.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterEvent;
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

public class CmFetchReadDetailsBs extends CmFetchReadDetailsBs_Gen {

	DataElement rootElement;
	public static Logger logger = LoggerFactory.getLogger(CmFetchReadDetailsBs.class);
	List<BillSegment_Id> bsegIdList = new ArrayList<BillSegment_Id>();
	/**
	 * Shared helper used by fetchReadDetails to list the account's service agreement ids and to
	 * read service point characteristic values.
	 */
	CCBUtils ccbUtils = new CCBUtils();
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// A fresh root element on every call, so nothing from an earlier request leaks into the
		// reply.
		rootElement = new DataElement();

		String billId = getInputHeader().get(CmFetchReadDetailsBs_Gen.STRUCTURE.HEADER.BILL_ID).trim();
		Bill bill = new Bill_Id(billId).getEntity();

		logger.info("***---Bill Id Fetched ---***" + bill.getId().getIdValue());
		Bill billPrev = null;
		// Selects bills on the same account that completed strictly before the input bill and have
		// a segment with status flag '50' on an agreement of service type 'E', excluding bills
		// with a non-blank offcyc_bgen_id. Rows come newest first, one per matching segment, so
		// the same bill may repeat.
		String query = " select BILL.BILL_ID FROM CI_BILL BILL , CI_BSEG BSEG, CI_SA_TYPE SAT, CI_SA SA " + " WHERE BILL.ACCT_ID = :acctId " + " AND BILL.COMPLETE_DTTM < :dateTime " + " AND BSEG.BILL_ID=BILL.BILL_ID " + " AND BSEG.BSEG_STAT_FLG='50' "
				+ " AND sa.sa_id = bseg.sa_id " + " AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD " + " AND SAT.svc_type_cd = 'E' " + " AND BILL.offcyc_bgen_id = ' ' " + " ORDER BY BILL.COMPLETE_DTTM DESC ";
		PreparedStatement billQuery = createPreparedStatement(query);
		billQuery.bindId("acctId", bill.getAccount().getId());
		billQuery.bindDateTime("dateTime", bill.getCompletedDatetime());

		Iterator<SQLResultRow> bsegIdResultRows = billQuery.list().iterator();
		String billIdStr = null;

		// Only the first row is used, which is the most recently completed earlier bill.
		if (bsegIdResultRows.hasNext()) {
			SQLResultRow row = bsegIdResultRows.next();
			billIdStr = row.getString("BILL_ID").trim();
			logger.info("***---Prev Bill Id Fetched ---***" + billIdStr);

		}

		// When no earlier bill qualifies, the filter is widened to <=, so the input bill itself
		// becomes a candidate. This query has no ORDER BY, so the row taken is the first the
		// database returns.
		if (isNull(billIdStr)) {
			logger.info("******************************* Now Revising First Bill *****************");
			String queryFirstBill = " select BILL.BILL_ID FROM CI_BILL BILL , CI_BSEG BSEG, CI_SA_TYPE SAT, CI_SA SA " + " WHERE BILL.ACCT_ID = :acctId " + " AND BILL.COMPLETE_DTTM <= :dateTime " + " AND BSEG.BILL_ID=BILL.BILL_ID " + " AND BSEG.BSEG_STAT_FLG='50' "
					+ " AND sa.sa_id = bseg.sa_id " + " AND SA.SA_TYPE_CD = SAT.SA_TYPE_CD " + " AND SAT.svc_type_cd = 'E' " + " AND BILL.offcyc_bgen_id = ' ' ";
			logger.info("******************************* First Bill Query is *****************" + queryFirstBill);
			PreparedStatement firstbillQuery = createPreparedStatement(queryFirstBill);
			firstbillQuery.bindId("acctId", bill.getAccount().getId());
			firstbillQuery.bindDateTime("dateTime", bill.getCompletedDatetime());
			if (isNull(firstbillQuery.firstRow())) {
				logger.info("******************************* No ok bill found. ERROR *****************");
				// No qualifying bill at all: the reply carries only FLD_VAL1 = "N", with no MR_ID
				// and no meter list.
				rootElement.put(CmFetchReadDetailsBs_Gen.STRUCTURE.FLD_VAL1, "N");
				return rootElement;
			} else {
				SQLResultRow firstRow = firstbillQuery.firstRow();
				billIdStr = firstRow.getString("BILL_ID").trim();
				logger.info("***---first Bill Id Fetched ---***" + billIdStr);
			}
		}

		billPrev = new Bill_Id(billIdStr).getEntity();
		// Only the first of the sorted BILLTYPE characteristics of the reference bill is
		// considered.
		Iterator<BillCharacteristic> billCharIt = billPrev.getSortedCharacteristicsOfType(new CharacteristicType_Id("BILLTYPE").getEntity()).iterator();
		BillCharacteristic billChar = null;
		if (billCharIt.hasNext()) {
			billChar = billCharIt.next();
		}
		logger.info("***--billType Fetched- ---***" + (isNull(billChar) ? null : billChar.getCharacteristicValue()));
		// A missing characteristic, or any value other than PROV (trimmed, case-insensitive),
		// leads on to meter reads. Note that the read is resolved from the input bill, not from
		// the reference bill.
		if (isNull(billChar) || !"PROV".equalsIgnoreCase(billChar.getCharacteristicValue().trim())) {
			MeterRead_Id mrId = fetchReadDetails(bill);
			if (isNull(mrId)) {
				rootElement.put(CmFetchReadDetailsBs_Gen.STRUCTURE.FLD_VAL1, "N");
				return rootElement;
			}

			// Joins each register to its reading for this one meter read, which gives one list
			// entry per register read.
			String fetchReadStr = "SELECT REG.REG_ID , REG.UOM_CD , REGREAD.REG_READING,REG.TOU_CD FROM CI_REG REG , CI_REG_READ REGREAD WHERE REGREAD. REG_ID=REG.REG_ID AND REGREAD.MR_ID = :mrId";
			PreparedStatement fetchReadQuery = createPreparedStatement(fetchReadStr);
			fetchReadQuery.bindId("mrId", mrId);

			// The list is created before the loop, so a meter read with no register reads still
			// yields an empty list together with "Y".
			ItemList<DataElement> mrDetails = rootElement.newList(CmFetchReadDetailsBs_Gen.STRUCTURE.list_METER_DTLS.name);
			for (SQLResultRow sqlResultRow : fetchReadQuery.list()) {
				String regId = sqlResultRow.getString("REG_ID").trim();
				String uomCd = sqlResultRow.getString("UOM_CD").trim();
				BigDecimal regReading = sqlResultRow.getBigDecimal("REG_READING");
				String touCd = sqlResultRow.getString("TOU_CD").trim();

				logger.info("***--regReading Fetched- ---***" + regReading);
				logger.info("***--uomCd Fetched- ---***" + uomCd);

				DataElement mrDetailsLineElement = mrDetails.newDataElement();

				mrDetailsLineElement.put(CmFetchReadDetailsBs_Gen.STRUCTURE.list_METER_DTLS.TOU_CD, touCd);
				mrDetailsLineElement.put(CmFetchReadDetailsBs_Gen.STRUCTURE.list_METER_DTLS.UOM_CD, uomCd);
				mrDetailsLineElement.put(CmFetchReadDetailsBs_Gen.STRUCTURE.list_METER_DTLS.REG_ID, regId);
				// Concatenation with an empty string stores the reading as text in the reply.
				mrDetailsLineElement.put(CmFetchReadDetailsBs_Gen.STRUCTURE.list_METER_DTLS.REG_READ, regReading + "");
			}
			// MR_ID and "Y" are set only after every register line has been added.
			rootElement.put(CmFetchReadDetailsBs_Gen.STRUCTURE.MR_ID, mrId.getIdValue());
			rootElement.put(CmFetchReadDetailsBs_Gen.STRUCTURE.FLD_VAL1, "Y");
		} else {
			rootElement.put(CmFetchReadDetailsBs_Gen.STRUCTURE.FLD_VAL1, "N");
		}

		return rootElement;
	}

	/**
	 * Resolves the meter read in this order: the account's single qualifying service agreement,
	 * then its first eligible service point, then the meter configuration still installed there,
	 * then the latest usable read at or before the bill segment's start read. Returns null when no
	 * service agreement, installed meter or start read is resolved.
	 */
	public MeterRead_Id fetchReadDetails(Bill bill) {

		logger.info("***---Into Start of fetchReadDetails ---***" + bill.getId());
		// Extra SQL condition appended by ccbUtils to its service agreement lookup: status flags
		// '20', '30' or '50' and service type 'E'.
		String queryCondition = " and CSA.SA_STATUS_FLG in ('20', '30', '50') and CST.svc_type_cd='E'  ";

		String saIdMain = null;
		List<String> saIdList = ccbUtils.getSAIdList(bill.getAccount(), queryCondition);
		// Zero or several matching agreements go to addError. If that call returns, saIdMain stays
		// null and the method ends at the final return null.
		if (saIdList.size() != 1) {
			// multiple/ no service agreement found.
			// add error
			addError(MessageRepository.noOfSA());
		} else if (saIdList.size() == 1) {
			Iterator<String> saStringItr = saIdList.iterator();

			if (saStringItr.hasNext()) {
				saIdMain = saStringItr.next();
			}
		}
		ServiceAgreement saId = null;
		if (!isNull(saIdMain)) {
			saId = new ServiceAgreement_Id(saIdMain).getEntity();
			logger.info("***--- Latest saId Id ---***" + saId.getId().getIdValue());

			ServicePoint_Id spId = null;
			if (!isNull(saId)) {
				Iterator<ServiceAgreementServicePoint> saSpItr = saId.getServicePoints().iterator();

				// first active, non-abolished service point without a CM_OPAC characteristic
				ServiceAgreementServicePoint saSpNode;
				while (saSpItr.hasNext()) {
					saSpNode = saSpItr.next();
					// A service point qualifies when its link has no stop date, it is not
					// abolished, and its CM_OPAC characteristic value is blank or absent. The loop
					// stops at the first match in iteration order.
					if (isNull(saSpNode.getStopDateTime()) && !saSpNode.getServicePoint().getServicePointStatus().isAbolished() && StringUtilities.isBlankOrNull(ccbUtils.retrieveServicePointCharaValues(saSpNode.getServicePoint(),
							new CharacteristicType_Id("CM_OPAC").getEntity()))) {
						spId = saSpNode.getServicePoint().getId();
						logger.info("***--- Latest spId Id ---***" + spId);
						break;
					}
				}
			}

			logger.info("***--- Latest spId Id ---***" + spId);
			MeterConfiguration mtrConfig = null;

			ServicePointMeterHistory saSpHist = null;
			// With no qualifying service point, mtrConfig stays null and the method returns null
			// just below.
			if (!isNull(spId)) {
				StringBuilder str = new StringBuilder("");
				str.append(" from ServicePointMeterHistory saSpHist where saSpHist.servicePoint.id = :spId");
				Query<ServicePointMeterHistory> saSpQuery = createQuery(str.toString());
				saSpQuery.bindId("spId", spId);
				Iterator<ServicePointMeterHistory> saSpItr = saSpQuery.list().iterator();

				// meter still installed (no removal date)
				ServicePointMeterHistory saSpNode;
				while (saSpItr.hasNext()) {
					saSpNode = saSpItr.next();
					// The first history entry without a removal date supplies both the meter
					// configuration and the history. The two are always set together, so saSpHist
					// is non-null whenever mtrConfig is.
					if (isNull(saSpNode.getRemovalDateTime())) {
						mtrConfig = saSpNode.getMeterConfiguration();
						saSpHist = saSpNode;
						break;
					}
				}
			}

			if (isNull(mtrConfig)) {
				return null;
			}
			logger.info("***--- Latest Meter Configuration Id ---***" + mtrConfig.getId().getIdValue());
			logger.info("***--- Latest ServicePointMeterHistory Id ---***" + saSpHist.getId().getIdValue());

			// The cutoff date comes from the input bill's segment register reads, not from the
			// meter history.
			DateTime readDateTime = fetchBillSegments(bill);
			if (isNull(readDateTime)) {
				return null;
			}

			MeterRead_Id mrId = fetchMeterReadId(mtrConfig, readDateTime, saSpHist);
			logger.info("***--- MeterRead Id---***" + mrId.getIdValue());
			return mrId;

		}
		return null;
	}

	// Returns the start read date/time of the first register read of the bill's first premise bill segment

	public DateTime fetchBillSegments(Bill bill) {

		logger.info("***--- Start Of Fetching BillSegment ---***");
		List<BillSegment> bsegList = null;
		StringBuilder str = new StringBuilder();
		// The trimmed bill id goes into the query text as a quoted literal, and premiseId != ' '
		// skips segments whose premise is blank.
		str.append("from BillSegment bseg where bseg.billId = '" + bill.getId().getIdValue().trim() + "' " + "and bseg.premiseId != ' '");

		Query<BillSegment> bsegQuery = createQuery(str.toString());

		BillSegment bsegNode = bsegQuery.firstRow();
		// Null when the bill has no segment with a premise, or when the first such segment has no
		// register reads. The caller then returns null and read replies "N".
		if (isNull(bsegNode) || !bsegNode.getRegisterReads().iterator().hasNext()) {
			return null;
		}

		// The returned value is the start read date/time of the first register read, despite the
		// variable's name.
		DateTime bsegEndDate = bsegNode.getRegisterReads().iterator().next().getStartReadDateTime();

		logger.info("***--- End Of Fetching BillSegment ---***");
		return bsegEndDate;

	}

	/**
	 * Chooses a meter read for the given meter configuration at or before readDateTime. It prefers
	 * the newest usable read that carries exactly one remark, and otherwise uses the read recorded
	 * on the install event of the given service point meter history.
	 */
	public MeterRead_Id fetchMeterReadId(MeterConfiguration mtrConfig, DateTime readDateTime, ServicePointMeterHistory saSpHist) {
		logger.info("***--- Start of  fetchMeterReadId function---***");
		logger.info("***---mtrConfig ---***" + mtrConfig);
		logger.info("***--- readDateTime ---***" + readDateTime);
		logger.info("***--- saSpHist ---***" + saSpHist);

		MeterRead_Id mrId = null;
		StringBuilder str = new StringBuilder("");

		// Joins each read to its remarks and keeps reads marked usable on bill whose remark is OK,
		// BR or DO. A read with several such remarks appears once per remark.
		str.append("from MeterRead mr , MeterReadRemark mrRem " + " where mr.id = mrRem.id.meterRead.id " + "and mr.meterConfiguration.id = :mtrConfigId " + "and mr.readDateTime <= :readDateTime "
				+ "and mrRem.id.meterReaderRemark.id IN ('OK','BR','DO') " + "and mr.canUseOnBill = 'Y' ");
		Query<QueryResultRow> mrIdQuery = createQuery(str.toString());

		mrIdQuery.bindId("mtrConfigId", mtrConfig.getId());
		mrIdQuery.bindDateTime("readDateTime", readDateTime);
		mrIdQuery.addResult("mrId", "mr.id");
		mrIdQuery.addResult("readDateTime", "mr.readDateTime");
		// The -1 argument orders newest first, so the loop below meets the latest candidate first.
		mrIdQuery.orderBy("readDateTime", -1);

		if (!isNull(mrIdQuery.list())) {
			if (mrIdQuery.list().size() > 0) {

				logger.info("***--- List Of Meter read Not Null---***" + mrIdQuery.list().size());
				Iterator<QueryResultRow> mrQueryList = mrIdQuery.list().iterator();

				// latest read having exactly one remark
				MeterRead_Id node;

				while (mrQueryList.hasNext()) {
					node = mrQueryList.next().getId("mrId", MeterRead.class);
					logger.info("***--- Records Found For Meter Read Id---***" + node);
					// All remarks on the read are counted, not just the matching ones. For
					// example, a read with an OK remark plus one other remark has a size of 2 and
					// is skipped.
					if (node.getEntity().getRemarks().asSet().size() == 1) {
						mrId = node;
						break;
					}
				}

			}
			// This branch covers both an empty candidate list and a list in which no read has
			// exactly one remark.
			if (isNull(mrId)) {
				// With no candidate reads, or none having exactly one remark, the read attached to
				// the install event ('I') of the service point meter history is used instead.
				logger.info("***--- Sending Initial Meter Read---***");

				// Send the initial meter read

				StringBuilder strEvent = new StringBuilder("");
				// Looks up the install event ('I') of the same history whose meter is still
				// installed, and returns the meter read attached to it.
				strEvent.append("from ServicePointMeterEvent spMtrEvent " + "where spMtrEvent.id.spMeterHistory.id = :spHistId " + "and spMtrEvent.spMeterEventType='I' ");
				Query<ServicePointMeterEvent> spMtrEventQuery = createQuery(strEvent.toString());
				spMtrEventQuery.bindId("spHistId", saSpHist.getId());
				ServicePointMeterEvent spEvent = spMtrEventQuery.firstRow();
				mrId = spEvent.getMeterRead().getId();

			}

		} else {

			// The same install-event lookup, used when list() returns null rather than an empty
			// list.
			logger.info("***--- Sending Initial Meter Read---***");

			// Send the initial meter read

			StringBuilder strEvent = new StringBuilder("");
			strEvent.append("from ServicePointMeterEvent spMtrEvent " + "where spMtrEvent.id.spMeterHistory.id = :spHistId " + "and spMtrEvent.spMeterEventType='I' ");
			Query<ServicePointMeterEvent> spMtrEventQuery = createQuery(strEvent.toString());
			spMtrEventQuery.bindId("spHistId", saSpHist.getId());
			ServicePointMeterEvent spEvent = spMtrEventQuery.firstRow();
			mrId = spEvent.getMeterRead().getId();

		}
		logger.info("***--- Meter Read Id Fetched---***" + mrId.getIdValue());

		return mrId;
	}

}
