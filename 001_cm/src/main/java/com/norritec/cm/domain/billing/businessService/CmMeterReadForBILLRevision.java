/*
 * Reads the CM_BILLREVISION business object for the fact id in the page header, turns its open
 * meter reads into a new meter read, and returns that read's id as MR_ID. The first open register
 * gives the meter configuration, and the registers of that configuration's meter are then listed
 * from ci_reg. Each listed register that matches an open register on UOM code and read sequence
 * becomes a register element of a CI_AddMeterRead request, carrying the open register's reading.
 * The request is added through BusinessObjectDispatcher, and the id in its response is put into
 * root.
 */
package com.norritec.cm.domain.billing.businessService;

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

public class CmMeterReadForBILLRevision extends CmMeterReadForBILLRevision_Gen {
	Logger logger = LoggerFactory.getLogger(CmMeterReadForBILLRevision.class);
	/**
	 * Holds the MR_ID value; because it is a field, the same element is filled and returned on
	 * each read call of one instance.
	 */
	DataElement root = new DataElement();


	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		String factId = getInputHeader().get(STRUCTURE.HEADER.FACT_ID).trim();
		logger.info(" fact Id is >>>>>>>>>> " +factId);

		String boName = "CM_BILLREVISION";

		BusinessObjectInstance boInstance = BusinessObjectInstance.create(boName);

		boInstance.getFieldAndMD("factId").setXMLValue(factId.trim());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		// openMtrReads supplies the meter configuration and all register readings, while mtrReads
		// is consulted only for readDateTime.
		COTSInstanceNode factDataArea = boInstance.getGroup("factDataArea");
		COTSInstanceNode opnMtrReadsGrp = factDataArea.getGroup("openMtrReads");
		COTSInstanceNode mtrDetailsGroup = boInstance.getGroup("factDataArea").getGroup("mtrReads");
		DateTime readDateTime = null;
		// With no stored readDateTime the system date is used; the time part is replaced below in
		// both cases.
		if(!isNull(mtrDetailsGroup.getDateTime("readDateTime"))){
			logger.info("***---Read Date Time Present ---***");
			readDateTime = mtrDetailsGroup.getDateTime("readDateTime");
		} else{
			readDateTime = getSystemDateTime();
		}
		Time currTime = getSystemDateTime().getTime();
		logger.info("***---currTime Present ---***" +currTime);

		// Keep the read date but stamp it with the current system time
		readDateTime = new DateTime(readDateTime.getDate(), currTime);

		String mtrConfig = "";

		// The meter configuration is taken from the first open register
		Iterator<COTSInstanceListNode> currregListRegIterate1 =  opnMtrReadsGrp.getList("registers").iterator();
		if(currregListRegIterate1.hasNext()){
			COTSInstanceNode currRegNode = currregListRegIterate1.next();
			// Only this first register's mtrConfigId is kept; the other open registers contribute
			// readings but not the configuration.
			mtrConfig = (currRegNode.getFieldAndMD("mtrConfigId").getXMLValue().trim());


		}


		MeterConfiguration mtrConfigId=  (new MeterConfiguration_Id(mtrConfig)).getEntity();
		Meter_Id mtrId =  mtrConfigId.getMeter().getId();

		Document meterReadDocReq = DocumentHelper.createDocument();
		Document meterReadDocRes = DocumentHelper.createDocument();

		Element reqRoot = meterReadDocReq.addElement("CI_AddMeterRead");
		reqRoot.addElement("meterConfigurationId").addText(mtrConfig);
		reqRoot.addElement("readDateTime").addText(readDateTime.toString());
		reqRoot.addElement("readSource").addText("OPENACCESS");
		reqRoot.addElement("useOnBill").addText("true");


		List<SQLResultRow> regDetailsList = getRegisterDetails(mtrId);

		// Example: a ci_reg row with UOM_CD KWH, READ_SEQ 1 and REG_ID R1 meets an open register
		// with uomCode kwh, readSequence 1 and reading 120.5. The case-insensitive match adds a
		// register element with registerId R1, readSequence 1, registerReading 120.5 and readType
		// REGULAR.
		for (SQLResultRow row : regDetailsList) {

			String uomCd = row.getString("UOM_CD").trim();
			String seqNo = row.getInteger("READ_SEQ").toString();
			String regID = row.getString("REG_ID").trim();
			logger.info("***---Sequence Number Fetched From Table ---***"+uomCd);
			logger.info("***---Register Read Fetched From Table ---***"+seqNo);
			logger.info("***---Register Id Fetched From Table ---***"+regID);

			Iterator<COTSInstanceListNode> currregListRegIterate =  opnMtrReadsGrp.getList("registers").iterator();

			while(currregListRegIterate.hasNext()){
				COTSInstanceNode currRegNode = currregListRegIterate.next();
				// Every open register's reading is parsed as a BigDecimal for each ci_reg row
				// before the match test, so one non-numeric reading throws even if its register
				// would not match.
				BigDecimal regRead = new BigDecimal((currRegNode.getFieldAndMD("reading").getXMLValue().trim()));
				String uomCodeBo = currRegNode.getFieldAndMD("uomCode").getXMLValue().trim();
				String readSeq = currRegNode.getFieldAndMD("readSequence").getXMLValue().trim();

				logger.info("***---Register Read Fetched ---***"+regRead);
				logger.info("***---Uom Code Fetched ---***"+uomCodeBo);
				logger.info("***---readSeq Fetched ---***"+readSeq);

				// Read sequence is compared as text, so READ_SEQ 1 matches "1" but not "01". Each
				// matching pair adds its own register element, so one row can yield several.
				if(uomCodeBo.equalsIgnoreCase(uomCd) && readSeq.equalsIgnoreCase(seqNo))
				{
					Element regList = reqRoot.addElement("register");
					regList.addElement("registerId").addText(regID);
					regList.addElement("readSequence").addText(seqNo);
					regList.addElement("registerReading").addText(regRead + "");
					regList.addElement("readType").addText(ReadTypeLookup.constants.REGULAR.value());
				}

			}



		}
		
		Element remarkList = reqRoot.addElement("remark");

		if (factDataArea.getFieldAndMD("isDialOver").getXMLValue().equalsIgnoreCase("true")) {
			remarkList.addElement("readerRemark").addText("DO");
		} else {
			remarkList.addElement("readerRemark").addText("BR");
		}
		   
		meterReadDocRes = BusinessObjectDispatcher.add(meterReadDocReq);

		Element updaterequestRoot = meterReadDocRes.getRootElement();
		String meterReadId = "";
		// meterReadId stays empty when the response has no root element or no meterReadId child,
		// and that empty value is still returned.
		if (notNull(updaterequestRoot)) {
			meterReadId = updaterequestRoot.valueOf("meterReadId");
		}

		logger.info("***--- Meter Read Id value Generated ---***"+meterReadId);
		root.put(CmMeterReadForBILLRevision_Gen.STRUCTURE.MR_ID, meterReadId);

		return root;

	}
	/**
	 * Lists every register of the meter with no ORDER BY, so register elements follow the database
	 * row order.
	 */
	public List<SQLResultRow> getRegisterDetails(Meter_Id meterID) {

		PreparedStatement preparedStatement = createPreparedStatement(" select REG_ID,READ_SEQ,UOM_CD from ci_reg where mtr_id= :mtrId");
		preparedStatement.bindId("mtrId", meterID);
		List<SQLResultRow> regDetails = preparedStatement.list();


		return regDetails;

	}


}
