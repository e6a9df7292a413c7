/*
 * Builds the REGISTER_DTLS list of per-register consumption for a bill revision fact, from the
 * meter, bill and fact ids in the request header. read first finds the meter's latest
 * configuration. It then finds the bill's most recent electric segment whose register reads start
 * from that configuration and takes that start meter read. Next it loads the CM_BILLREVISION
 * business object by fact id and walks its registers. For each register, getRegisterdetails
 * subtracts the stored reading of the matching register from the fact's reading and adds a row.
 * The current reading, sequence and register id pass to getRegisterdetails through instance
 * fields, so each must be set before that call.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentRegisterRead;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * @BusinessService (
 *     CmCompareMtrReadForBR
 * )
 */
public class CmCompareMtrReadForBR extends CmCompareMtrReadForBR_Gen {
	
	private static final Logger logger = LoggerFactory.getLogger(CmCompareMtrReadForBR.class);
	
	/**
	 * Response root that read returns; rows added to registerReadingList below become part of it
	 * because the list is created from this element.
	 */
	DataElement root = new DataElement();
	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Start meter read found in the bill segment; its stored register reads are the baseline that
	 * fact readings are compared against.
	 */
	MeterRead_Id prevMrId = null;

	/**
	 * Current register reading from the fact, scaled to 2 decimals; set in read's loop and read by
	 * getRegisterdetails.
	 */
	BigDecimal currRegReading = null;
	
	/**
	 * Sequence and register id of the fact register being processed; getRegisterdetails adds a row
	 * only for a stored read matching both.
	 */
	String readSeq;
	String regId;
	
	/**
	 * Created at field initialization under root, so every row getRegisterdetails adds ends up in
	 * the returned element without further wiring.
	 */
	ItemList<DataElement> registerReadingList = root
			.newList(CmCompareMtrReadForBR_Gen.STRUCTURE.list_REGISTER_DTLS.name);
	
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// FACT_ID and BILL_ID are trimmed, so a missing header value would fail here; MTR_ID is
		// used untrimmed.
		String factId = getInputHeader().get(CmCompareMtrReadForBR_Gen.STRUCTURE.HEADER.FACT_ID).trim();
		logger.info(" fact Id is >>>>>>>>>> "+factId);

		String billId = getInputHeader().get(CmCompareMtrReadForBR_Gen.STRUCTURE.HEADER.BILL_ID).trim();
		logger.info(" bill Id is >>>>>>>>>> "+billId);
		
		String mtrId = getInputHeader().get(CmCompareMtrReadForBR_Gen.STRUCTURE.HEADER.MTR_ID);
		logger.info("***---mtrConfigId----****"+ mtrId);
		
		// When the meter has no configuration, the result is root with an empty REGISTER_DTLS list
		// rather than an error.
		MeterConfiguration_Id latestMtrConfigId = geMeterConfigId(new Meter_Id(mtrId));
		if (latestMtrConfigId == null) {
			return root;
		}
		String mtrConfigId = latestMtrConfigId.getIdValue();
		
		// The id is wrapped again only to load the configuration entity that fetchMeterReadId
		// compares against; a null meter read also ends with an empty list.
		prevMrId = fetchMeterReadId(new MeterConfiguration_Id(mtrConfigId).getEntity(),new Bill_Id(billId));
		logger.info("prev mr id is "+prevMrId);
		if (prevMrId == null) {
			return root;
		}
		
		//**************** FAct Queue ***********************//
		
		 BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_BILLREVISION");
		 
		 boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
		 
		 // Reads the fact's business object so its data area can be walked; the path below is
		 // factDataArea, then mtrReads, then the registers list.
		 boInstance = BusinessObjectDispatcher.read(boInstance);

		 COTSInstanceNode factDataArea = boInstance.getGroup("factDataArea");
		 
		 COTSInstanceNode mtrReadsGrp = factDataArea.getGroup("mtrReads"); 
		 
		 Iterator<COTSInstanceListNode> registerIterate = mtrReadsGrp.getList("registers").iterator();
		 while (registerIterate.hasNext()) {
			 COTSInstanceNode regNode = registerIterate.next();
			 // Uses ICU BigDecimal; a reading such as "1250.456" becomes 1250.46 under HALF_UP,
			 // and a non-numeric reading throws NumberFormatException.
			 currRegReading =  new BigDecimal(regNode.getFieldAndMD("reading").getXMLValue().trim()).setScale(2,BigDecimal.ROUND_HALF_UP);
			 readSeq = regNode.getFieldAndMD("readSequence").getXMLValue().trim();
			 regId = regNode.getFieldAndMD("registerId").getXMLValue().trim();
			 // One SQL query runs per fact register, each time against the same previous meter
			 // read.
			 getRegisterdetails(prevMrId.getIdValue());

		 }
		 logger.info("currRegReading is----*** "+currRegReading+" readseq");
		logger.info("----End of the program----");
		return root;
	}

	/**
	 * Returns the id of the meter's configuration with the latest effective date time, or null
	 * when the meter has none.
	 */
	private MeterConfiguration_Id geMeterConfigId(Meter_Id mtrId) {
		logger.info("***--- Start of geMeterConfigId Function ---***");
		MeterConfiguration_Id mtrConfigId = null;
		StringBuilder queryText = new StringBuilder();
		queryText.append("from MeterConfiguration mtrConfig ");
		queryText.append("where mtrConfig.meter.id = :mtrId");
		Query<QueryResultRow> query = createQuery(queryText.toString());
		query.bindId("mtrId", mtrId);
		query.addResult("efftDate", "mtrConfig.effectiveDateTime");
		query.addResult("mtrConfigId", "mtrConfig.id");
		// latest configuration first
		query.orderBy("efftDate", -1);
		// With the descending order, the first row is the newest configuration; any older ones are
		// ignored.
		if (!isNull(query.firstRow())) {
			logger.info("***--- MeterConfig Found ---***");
			mtrConfigId = query.firstRow().getId("mtrConfigId", MeterConfiguration.class);
		}
		logger.info("***--- mtrConfigId Fetched ---***" + mtrConfigId);
		logger.info("***--- End of geMeterConfigId Function ---***");
		return mtrConfigId;
	}

	/**
	 * Scans the bill's segments from the latest start date down and returns the meter read behind
	 * the first register read whose start read belongs to mtrConfig, or null when none matches.
	 */
	public MeterRead_Id fetchMeterReadId(MeterConfiguration mtrConfig, Bill_Id billId) {

		logger.info("***--- Start of  fetchMeterReadId function---***");
		logger.info("***---mtrConfig ---***" + mtrConfig);
		logger.info("***--- bill id ---***" + billId);
		MeterRead_Id metrId = null;
		
		BillSegment latestBillSeg = null;
		Query<QueryResultRow> caseQuery = createQuery(
				" from BillSegment bseg , Bill bill where bseg.billId=bill.id  and bill.id=:billId and bill.offCycleBillGeneratorId=' ' ");
		caseQuery.bindId("billId", billId);
		caseQuery.addResult("startDate", "bseg.startDate");
		caseQuery.addResult("billSeg", "bseg");
		caseQuery.orderBy("startDate", -1);
		List<QueryResultRow> bsegIdResultRows = caseQuery.list();
		// A returned list with no rows simply skips the loop and leaves metrId null.
		if (notNull(bsegIdResultRows)) {
			segLoop:
			for (QueryResultRow bsegIdResultRow : bsegIdResultRows) {
				latestBillSeg = (BillSegment) bsegIdResultRow.get("billSeg");
				logger.info("fectched bseg id is "+latestBillSeg);
  			    ServiceAgreement sa = latestBillSeg.getServiceAgreement();
  			    ServiceAgreementType satype = sa.getServiceAgreementType();
  			    logger.info("fecthed sa type is "+satype);
				// Segments whose service agreement type has a trimmed service type other than "E"
				// are skipped entirely.
				if ((satype.getServiceType().getId().getIdValue().trim()).equals("E")) {

					BillSegmentRegisterRead bsegMtrNode;

					Iterator bsegMtrItr = latestBillSeg.getRegisterReads().iterator();
					while (bsegMtrItr.hasNext()) {
						bsegMtrNode = (BillSegmentRegisterRead) bsegMtrItr.next();
				    	// Matches on the configuration of the meter read behind each start
				    	// register read, compared ignoring case against the trimmed latest
				    	// configuration id.
				    	if (bsegMtrNode.getStartRegisterReadId().getEntity().getMeterRead().getMeterConfiguration().getId().getIdValue().equalsIgnoreCase(mtrConfig.getId().getIdValue().trim())) {
				    		logger.info("same meter configid found"+mtrConfig.getId().getIdValue().trim());
				    		// The labelled break ends both the register loop and the segment loop,
				    		// so segments with earlier start dates are never examined.
				    		metrId = bsegMtrNode.getStartRegisterReadId().getEntity().getMeterRead().getId();
							// first matching segment wins
							break segLoop;

						}
					}

					logger.info("meter read id fetched from bseg is "+metrId+" and bseg id is "+latestBillSeg+"previous mtr id****");
				}
			}
		}
		logger.info("***--- Meter Read Id Fetched---***" + metrId);
		return metrId;
	}
	
	/**
	 * Queries all register reads stored for meterreadId and adds a REGISTER_DTLS row for the one
	 * whose sequence and register id match readSeq and regId, holding currRegReading minus the
	 * stored reading.
	 */
	private void getRegisterdetails(String meterreadId) {

		logger.info("Into the get Latestmtrremak >>>>>>>>>");

		String uom = "";
		String registerId = null;
		BigDecimal previousRegRead = null;
		BigDecimal consumption = null;
		String seqNumber = null;
		String tou = null;

		StringBuilder queryString = new StringBuilder();

		queryString.append(
				" select reg.read_seq SEQ, reg.reg_id REGID, regd.reg_reading REGREAD, reg.uom_cd UOM, tou_cd TOU ");
		queryString.append(
				" from ci_reg reg, ci_reg_read regd where regd.mr_id =:mrReadId and regd.reg_id = reg.reg_id ");

		PreparedStatement mtrReadStmt = createPreparedStatement(queryString.toString());
		mtrReadStmt.bindString("mrReadId", meterreadId, "MR_ID");
		// One row per register read of that meter read, joined to its register for sequence, unit
		// of measure and time-of-use code.
		List<SQLResultRow> contQtyList = mtrReadStmt.list();

		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		int i = 1;
		while (iterator.hasNext()) {
			SQLResultRow sqlResult = iterator.next();

			// The sequence is taken through toString, so it can be compared as text with the
			// fact's readSequence value.
			seqNumber = sqlResult.get("SEQ").toString().trim();
			registerId = sqlResult.getString("REGID").trim();
			uom = sqlResult.getString("UOM").trim();
			tou = sqlResult.getString("TOU").trim();
			// Scaling the stored reading to 2 decimals, as the fact reading is, keeps the
			// subtraction at the same precision.
			previousRegRead = sqlResult.getBigDecimal("REGREAD").setScale(2,BigDecimal.ROUND_HALF_UP);
		
			// Both comparisons ignore case; a register with no matching stored read produces no
			// row at all.
			if (seqNumber.equalsIgnoreCase(readSeq)) {
				if (registerId.equalsIgnoreCase(regId)) {
				// For a fact reading of 1250.46 and a stored reading of 1200.10, the consumption
				// is 50.36.
				consumption = currRegReading.subtract(previousRegRead).setScale(2, BigDecimal.ROUND_HALF_UP);


				logger.info("curent registerRead >>>>>>>> " + consumption);
				logger.info("previousRegRead >>>>>>>>>>>> " + previousRegRead);
				logger.info("consumption >>>>>>>>>>>> " + consumption);
				logger.info("seqNumber >>>>>>>>>>>> " + seqNumber);
				logger.info("uom >>>>>>>>>>>> " + uom);
				logger.info("curent registerRead >>>>>>>> " + consumption);
				logger.info("register Id >>>>>>>> " + registerId);

				DataElement pAltLineElement = registerReadingList.newDataElement();
				pAltLineElement.put(CmCompareMtrReadForBR_Gen.STRUCTURE.list_REGISTER_DTLS.SEQ_NO,
						new BigInteger(seqNumber));
				pAltLineElement.put(CmCompareMtrReadForBR_Gen.STRUCTURE.list_REGISTER_DTLS.REG_ID, registerId);
				pAltLineElement.put(CmCompareMtrReadForBR_Gen.STRUCTURE.list_REGISTER_DTLS.UOM_CD, uom);
				pAltLineElement.put(CmCompareMtrReadForBR_Gen.STRUCTURE.list_REGISTER_DTLS.TOU_CD, tou);
				// REG_READING carries the computed consumption, not the raw current reading.
				pAltLineElement.put(CmCompareMtrReadForBR_Gen.STRUCTURE.list_REGISTER_DTLS.REG_READING,
						consumption);				
				i++;
			}
			}
		}
		logger.info("total number register fetched" + i);		
	}

}
