/*
 * Creates a meter read for a meter identified by badge number from the readings held on a
 * CM_NEWBILLREVISION fact, and returns the new meter read id in MR_ID. change resolves the meter
 * with geMeterId and its latest configuration with geMeterConfigId, then reads the fact's business
 * object. It builds a CI_AddMeterRead document with source MRB, the fact's read date combined with
 * the current time, and one register element for each database register and fact register that
 * share unit of measure and read sequence. After BusinessObjectDispatcher.add returns, the id is
 * stored and the list and result calls finish the change.
 */
package com.norritec.cm.domain.billRevision.newBillRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.datatypes.Time;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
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
 * This algo is used for to create a meter read and return meterRead Id.
 */
public class CmMeterReadGenInNewBR extends CmMeterReadGenInNewBR_Gen {

	Logger logger = LoggerFactory.getLogger(CmMeterReadGenInNewBR.class);

	DataElement root = new DataElement();
	/**
	 * Node names of the CM_NEWBILLREVISION business object that change uses to move through the
	 * fact data.
	 */
	private String FACTDATAAREA = "factDataArea";
	private String MTRREADS = "mtrReads";
	private String CURRMTRRDGRP = "currentMtrReads";
	private String REGISTERS = "registers";
	private String READING = "reading";
	private String FACTID = "factId";
	private String READERREMARK = "readerRemark";

	@Override
	protected void change(DataElement item) throws ApplicationError {
		logger.info("***--- Into Change Function ---***");
		BusinessObjectInstance boInstance = null;
		COTSInstanceNode mtrDetailsGroup = null;
		MeterConfiguration mtrConfig = null;

		// The name is trimmed before BusinessObjectInstance.create, so the trailing space never
		// reaches the lookup.
		String boName = "CM_NEWBILLREVISION ";
		logger.info("***--- The boName Fetched ---***" + boName.trim());

		// Both inputs come from the change item rather than the header and are trimmed; FACT_ID
		// keys the fact and BADGE_NBR selects the meter.
		String factIds = item.getString(CmMeterReadGenInNewBR_Gen.STRUCTURE.FACT_ID).trim();
		String badgeNum = item.getString(CmMeterReadGenInNewBR_Gen.STRUCTURE.BADGE_NBR).trim();

		logger.info("***--- The badgeNum Fetched ---***" + badgeNum);

		// geMeterId yields null when no meter carries this badge number, and the next lines call
		// methods on the result, so a known badge number is a precondition.
		Meter_Id mtrId = geMeterId(badgeNum);
		logger.info("***--- The Meter Id Fetched ---***" + mtrId.getIdValue());
		// The configuration sent in the request is the one with the latest effective date, not one
		// named on the fact.
		mtrConfig = geMeterConfigId(mtrId).getEntity();

		DateTime readDateTime = null;
		Fact fact = new Fact_Id(factIds).getEntity();

		logger.info("***--- The Fact Id Fetched ---***" + fact.getId().getIdValue());
		boInstance = BusinessObjectInstance.create(boName.trim());
		boInstance.getFieldAndMD(FACTID).setXMLValue(fact.getId().getIdValue());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		// The same mtrReads group supplies both the read date and the register readings used
		// below.
		mtrDetailsGroup = boInstance.getGroup(FACTDATAAREA).getGroup(MTRREADS);
		COTSInstanceNode factDataAreaGroup = boInstance.getGroup(FACTDATAAREA);
		logger.info("***--- MeterConfgId Fetched ---***" + mtrConfig.getId());


		if (!isNull(mtrDetailsGroup.getDateTime("readDateTime"))) {
			logger.info("***---Read Date Time Present ---***");
			readDateTime = mtrDetailsGroup.getDateTime("readDateTime");
		} else {
			readDateTime = getSystemDateTime();
		}

		Time currTime = getSystemDateTime().getTime();
		logger.info("***---currTime Present ---***" + currTime);
		// Only the date is kept; the time of day is always the current system time, whether the
		// date came from the fact or the clock.
		readDateTime = new DateTime(readDateTime.getDate(), currTime);

		Document meterReadDocReq = DocumentHelper.createDocument();
		Document meterReadDocRes = DocumentHelper.createDocument();

		Element reqRoot = meterReadDocReq.addElement("CI_AddMeterRead");
		reqRoot.addElement("meterConfigurationId").addText(mtrConfig.getId().getIdValue());
		reqRoot.addElement("readDateTime").addText(readDateTime.toString());
		// The MRB source and useOnBill true are fixed for every read created here.
		reqRoot.addElement("readSource").addText("MRB");
		reqRoot.addElement("useOnBill").addText("true");

		List<SQLResultRow> regDetailsList = getRegisterDetails(mtrId);
		logger.info("***---Read Date Time Fetched ---***" + readDateTime);
		// Each ci_reg row is matched against every fact register on unit of measure and read
		// sequence, ignoring case. Example: a row with UOM_CD KWH and READ_SEQ 2 and a fact entry
		// with kwh, 2 and reading 880 add one register with that row's REG_ID and reading 880.
		// Unmatched rows add nothing, and duplicate fact entries add duplicate elements.
		for (SQLResultRow row : regDetailsList) {
			String uomCd = row.getString("UOM_CD").trim();
			String seqNo = row.getInteger("READ_SEQ").toString();
			String regID = row.getString("REG_ID").trim();

			logger.info("***---Sequence Number Fetched From Table ---***" + uomCd);
			logger.info("***---Register Read Fetched From Table ---***" + seqNo);
			logger.info("***---Register Id Fetched From Table ---***" + regID);

			Iterator<COTSInstanceListNode> currregListRegIterate = mtrDetailsGroup.getList(REGISTERS).iterator();
			while (currregListRegIterate.hasNext()) {
				COTSInstanceNode currRegNode = currregListRegIterate.next();
				// The reading text must parse as a decimal, otherwise the BigDecimal constructor
				// throws and no meter read is added.
				BigDecimal regRead = new BigDecimal(currRegNode.getFieldAndMD(READING).getXMLValue().trim());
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
		// isDialOver equal to true in any case gives remark DO; any other value gives BR.
		if (factDataAreaGroup.getFieldAndMD("isDialOver").getXMLValue().equalsIgnoreCase("true")) {
			remarkList.addElement("readerRemark").addText("DO");
		} else {
			remarkList.addElement("readerRemark").addText("BR");
		}
		meterReadDocRes = BusinessObjectDispatcher.add(meterReadDocReq);
		Element updaterequestRoot = meterReadDocRes.getRootElement();
		String meterReadId = "";
		// A response without a root element, or without a meterReadId child, leaves MR_ID as an
		// empty string.
		if (notNull(updaterequestRoot)) {
			meterReadId = updaterequestRoot.valueOf("meterReadId");
		}
		logger.info("***--- Meter Read Id value Generated ---***" + meterReadId);

		root.put(CmMeterReadGenInNewBR_Gen.STRUCTURE.MR_ID, meterReadId);
		// root already holds MR_ID when it is passed to populateLists and set as the result of the
		// change, so the caller receives the new id.
		saveLists(null, item, getAbstractDefinition().getBody());
		populateLists(root, null, getAbstractDefinition().getBody());
		setOverrideResultForChange(root);

	}

	public List<SQLResultRow> getRegisterDetails(Meter_Id meterID) {
		PreparedStatement preparedStatement = createPreparedStatement(
				" select REG_ID,READ_SEQ,UOM_CD from ci_reg where mtr_id= :meterId");
		preparedStatement.bindId("meterId", meterID);

		return preparedStatement.list();
	}

	/**
	 * Returns the id of the first Meter whose badgeNumber equals the argument exactly, or null if
	 * none matches; with duplicate badge numbers the row chosen is whichever the query returns
	 * first.
	 */
	private Meter_Id geMeterId(String badgeNumber) {
		logger.info("***--- Start of geMeterId Function ---***");
		Meter_Id mtrId = null;
		StringBuilder str = new StringBuilder();
		str.append("from Meter mtr where mtr.badgeNumber = :badgeNumber");
		Query<Meter> query = createQuery(str.toString());
		query.bindStringProperty("badgeNumber", Meter.properties.badgeNumber, badgeNumber);
		if (!isNull(query.firstRow())) {
			logger.info("***--- Meter Found ---***");
			Meter mtr = query.firstRow();
			mtrId = mtr.getId();
		}
		logger.info("***--- mtrId Fetched ---***" + mtrId);
		logger.info("***--- End of geMeterId Function ---***");
		return mtrId;
	}

	// latest meter configuration of the meter, by effective date/time
	private MeterConfiguration_Id geMeterConfigId(Meter_Id mtrId) {
		logger.info("***--- Start of geMeterConfigId Function ---***");
		MeterConfiguration_Id mtrConfigId = null;
		StringBuilder str = new StringBuilder();
		str.append("from MeterConfiguration mtrConfig where mtrConfig.meter.id = :mtrId");
		Query<QueryResultRow> query = createQuery(str.toString());
		query.bindId("mtrId", (StringId) mtrId);
		query.addResult("efftDate", "mtrConfig.effectiveDateTime");
		query.addResult("mtrConfigId", "mtrConfig.id");
		// The -1 direction sorts efftDate descending, so firstRow is the most recent
		// configuration, and its id is read from the mtrConfigId result column.
		query.orderBy("efftDate", -1);

		// When the meter has no configuration, the method returns null.
		if (!isNull(query.firstRow())) {
			logger.info("***--- MeterConfig Found ---***");
			mtrConfigId = (MeterConfiguration_Id) (query.firstRow()).getId("mtrConfigId",
					MeterConfiguration.class);
		}
		logger.info("***--- mtrConfigId Fetched ---***" + mtrConfigId);
		logger.info("***--- End of geMeterConfigId Function ---***");
		return mtrConfigId;
	}

}
