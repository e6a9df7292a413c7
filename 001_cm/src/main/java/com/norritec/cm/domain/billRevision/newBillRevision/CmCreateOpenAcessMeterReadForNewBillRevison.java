/*
 * Creates a meter read from the open access readings stored on a CM_NEWBILLREVISION fact and
 * returns its id in MR_ID. read loads the business object by the FACT_ID header and takes the read
 * date from its mtrReads group. It derives the meter configuration and the meter from the first
 * open access register, then pairs each register the database holds for that meter with the open
 * access readings of the same unit of measure and read sequence. The pairs, the OPENACCESS source
 * and a reader remark go into a CI_AddMeterRead document added through BusinessObjectDispatcher,
 * whose response supplies the id.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * This algo is used for to create a open access meter read and return meterRead Id.
 */
public class CmCreateOpenAcessMeterReadForNewBillRevison extends CmCreateOpenAcessMeterReadForNewBillRevison_Gen {

	Logger logger = LoggerFactory.getLogger(CmCreateOpenAcessMeterReadForNewBillRevison.class);

	/**
	 * Result element returned by read; it is a field, so it is created once per instance and read
	 * puts MR_ID on it.
	 */
	DataElement root = new DataElement();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		// The header value is trimmed before it keys the business object read, so blanks around
		// FACT_ID do not affect the lookup.
		String factId = getInputHeader()
				.get(CmCreateOpenAcessMeterReadForNewBillRevison_Gen.STRUCTURE.HEADER.FACT_ID).trim();
		logger.info(" fact Id is >>>>>>>>>> " + factId);

		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM_NEWBILLREVISION");

		boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());

		boInstance = BusinessObjectDispatcher.read(boInstance);

		COTSInstanceNode factDataArea = boInstance.getGroup("factDataArea");
		COTSInstanceNode opnMtrReadsGrp = factDataArea.getGroup("openMtrReads");
		// The read date comes from the mtrReads group while the register readings come from
		// openMtrReads; both sit under factDataArea.
		COTSInstanceNode mtrDetailsGroup = boInstance.getGroup("factDataArea").getGroup("mtrReads");

		DateTime readDateTime = null;
		if (!isNull(mtrDetailsGroup.getDateTime("readDateTime"))) {
			logger.info("***---Read Date Time Present ---***");
			readDateTime = mtrDetailsGroup.getDateTime("readDateTime");
		} else {
			readDateTime = getSystemDateTime();
		}

		Time currTime = getSystemDateTime().getTime();
		logger.info("***---currTime Present ---***" + currTime);
		// Only the date part is kept: the time of day is always replaced with the current system
		// time, whether the date came from the fact or from the system clock.
		readDateTime = new DateTime(readDateTime.getDate(), currTime);

		// meter configuration is taken from the first open access register
		String mtrConfig = "";
		Iterator<COTSInstanceListNode> currregListRegIterate1 = opnMtrReadsGrp.getList("registers").iterator();
		if (currregListRegIterate1.hasNext()) {
			COTSInstanceNode currRegNode = currregListRegIterate1.next();
			mtrConfig = currRegNode.getFieldAndMD("mtrConfigId").getXMLValue().trim();
		}
		// The meter is reached through the configuration entity, so the register query below
		// covers every register of that meter, not only the ones listed on the fact.
		Meter_Id mtrId = new MeterConfiguration_Id(mtrConfig).getEntity().getMeter().getId();
		
		Document meterReadDocReq = DocumentHelper.createDocument();
		Document meterReadDocRes = DocumentHelper.createDocument();

		Element reqRoot = meterReadDocReq.addElement("CI_AddMeterRead");
		reqRoot.addElement("meterConfigurationId").addText(mtrConfig);
		reqRoot.addElement("readDateTime").addText(readDateTime.toString());
		reqRoot.addElement("readSource").addText("OPENACCESS");
		reqRoot.addElement("useOnBill").addText("true");

		List<SQLResultRow> regDetailsList = getRegisterDetails(mtrId);

		// Each database register row is compared with every open access register, and a pair
		// matches when unit of measure and read sequence are equal ignoring case. Example: a row
		// with UOM_CD KWH and READ_SEQ 1 and an entry with uomCode kwh, readSequence 1 and reading
		// 1520 yield one register element with that row's REG_ID and reading 1520. Rows without a
		// match add nothing, and two matching entries add two elements.
		for (SQLResultRow row : regDetailsList) {
			String uomCd = row.getString("UOM_CD").trim();
			// READ_SEQ is an integer column turned into text so it can be compared with the string
			// readSequence from the business object; a fact value of 01 would therefore not equal
			// 1.
			String seqNo = row.getInteger("READ_SEQ").toString();
			String regID = row.getString("REG_ID").trim();

			logger.info("***---Sequence Number Fetched From Table ---***" + uomCd);
			logger.info("***---Register Read Fetched From Table ---***" + seqNo);
			logger.info("***---Register Id Fetched From Table ---***" + regID);

			Iterator<COTSInstanceListNode> currregListRegIterate = opnMtrReadsGrp.getList("registers").iterator();
			while (currregListRegIterate.hasNext()) {
				COTSInstanceNode currRegNode = currregListRegIterate.next();
				// The reading must parse as a decimal number, otherwise the BigDecimal constructor
				// throws before any request is sent.
				BigDecimal regRead = new BigDecimal(
						currRegNode.getFieldAndMD("reading").getXMLValue().trim());
				String uomCodeBo = currRegNode.getFieldAndMD("uomCode").getXMLValue().trim();
				String readSeq = currRegNode.getFieldAndMD("readSequence").getXMLValue().trim();

				logger.info("***---Register Read Fetched ---***" + regRead);
				logger.info("***---Uom Code Fetched ---***" + uomCodeBo);
				logger.info("***---readSeq Fetched ---***" + readSeq);

				if (uomCodeBo.equalsIgnoreCase(uomCd) && readSeq.equalsIgnoreCase(seqNo)) {
					Element regList = reqRoot.addElement("register");
					regList.addElement("registerId").addText(regID);
					regList.addElement("readSequence").addText(seqNo);
					regList.addElement("registerReading").addText("" + regRead);
					regList.addElement("readType").addText(ReadTypeLookup.constants.REGULAR.value());
				}
			}
		}

		Element remarkList = reqRoot.addElement("remark");
		// Any case of true in isDialOver gives remark DO; every other value, including an empty
		// one, gives BR.
		if (factDataArea.getFieldAndMD("isDialOver").getXMLValue().equalsIgnoreCase("true")) {
			remarkList.addElement("readerRemark").addText("DO");
		} else {
			remarkList.addElement("readerRemark").addText("BR");
		}
		// The add call creates the meter read; its response document is expected to carry the new
		// meterReadId under its root.
		meterReadDocRes = BusinessObjectDispatcher.add(meterReadDocReq);
		Element updaterequestRoot = meterReadDocRes.getRootElement();
		String meterReadId = "";
		// If the response has no root, or the root has no meterReadId child, MR_ID is returned as
		// an empty string.
		if (notNull(updaterequestRoot)) {
			meterReadId = updaterequestRoot.valueOf("meterReadId");
		}
		logger.info("***--- Meter Read Id value Generated ---***" + meterReadId);

		root.put(CmCreateOpenAcessMeterReadForNewBillRevison_Gen.STRUCTURE.MR_ID, meterReadId);
		
		return root;

	}

	/**
	 * Returns REG_ID, READ_SEQ and UOM_CD for every ci_reg row of the given meter; an empty list
	 * means read adds a meter read with no register elements.
	 */
	public List<SQLResultRow> getRegisterDetails(Meter_Id meterID) {
		PreparedStatement preparedStatement = createPreparedStatement(
				" select REG_ID,READ_SEQ,UOM_CD from ci_reg where mtr_id= :meterId");
		preparedStatement.bindId("meterId", meterID);

		return preparedStatement.list();
	}
}
