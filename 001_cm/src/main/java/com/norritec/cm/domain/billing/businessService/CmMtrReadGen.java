/*
 * Handles a change request. The item's badge number locates a meter and its latest meter
 * configuration, and the item's fact id is used to read the CM_BILLREVISION business object.
 * Register readings from the object's mtrReads group are matched to the meter's ci_reg rows on UOM
 * code and read sequence. They are sent, with the read date and a DO or BR remark, in a
 * CI_AddMeterRead request added through BusinessObjectDispatcher. The new meter read id is placed
 * in root as MR_ID, and root becomes the change's result after the item lists are saved and
 * populated.
 */
package com.norritec.cm.domain.billing.businessService;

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

public class CmMtrReadGen extends CmMtrReadGen_Gen {
	Logger logger = LoggerFactory.getLogger(CmMtrReadGen.class);
	DataElement root = new DataElement();
	
	/**
	 * Group and field names within the CM_BILLREVISION business object, used by some of the
	 * lookups below; other lookups use literal names.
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
		// The trailing space is removed by trim before the name is used to create the instance.
		String boName = "CM_BILLREVISION ";
		logger.info("***--- The boName Fetched ---***" +boName.trim());
		String factIds = item.getString(CmMtrReadGen_Gen.STRUCTURE.FACT_ID).trim();
		String badgeNum = item.getString(CmMtrReadGen_Gen.STRUCTURE.BADGE_NBR).trim();
		logger.info("***--- The badgeNum Fetched ---***" +badgeNum);
		// The meter comes from the badge number rather than from the business object, and
		// geMeterConfigId picks the configuration sent as meterConfigurationId.
		Meter_Id mtrId = geMeterId(badgeNum);
		logger.info("***--- The Meter Id Fetched ---***" +mtrId.getIdValue());
		mtrConfig = (MeterConfiguration) geMeterConfigId(mtrId).getEntity();

		DateTime readDateTime = null;
		// The Fact entity is loaded from the given id, and its id value is what keys the business
		// object read.
		Fact fact= (Fact) new Fact_Id(factIds).getEntity();
		logger.info("***--- The Fact Id Fetched ---***" +fact.getId().getIdValue());
		boInstance = BusinessObjectInstance.create(boName.trim());
		boInstance.getFieldAndMD(FACTID).setXMLValue(fact.getId().getIdValue());
		boInstance = BusinessObjectDispatcher.read(boInstance);
		// Here both the read date and the register readings come from mtrReads, whereas
		// CmMeterReadForBILLRevision takes its readings from openMtrReads.
		mtrDetailsGroup = boInstance.getGroup(FACTDATAAREA).getGroup(MTRREADS);
		COTSInstanceNode factDataAreaGroup = boInstance.getGroup(FACTDATAAREA);
		
		logger.info("***--- MeterConfgId Fetched ---***" +mtrConfig.getId());
		
		
		
		// With no stored readDateTime the system date supplies the date part.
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
		
		Document meterReadDocReq = DocumentHelper.createDocument();
		Document meterReadDocRes = DocumentHelper.createDocument();
		Element reqRoot = meterReadDocReq.addElement("CI_AddMeterRead");
		reqRoot.addElement("meterConfigurationId").addText(mtrConfig.getId().getIdValue());
		reqRoot.addElement("readDateTime").addText(readDateTime.toString());
		// readSource is fixed to MRB here, where CmMeterReadForBILLRevision sends OPENACCESS;
		// useOnBill is always true.
		reqRoot.addElement("readSource").addText("MRB");
		reqRoot.addElement("useOnBill").addText("true");

		List<SQLResultRow> regDetailsList = getRegisterDetails(mtrId);
		logger.info("***---Read Date Time Fetched ---***" +readDateTime);

		// Example: rows (KWH, READ_SEQ 1, R1) and (KVARH, READ_SEQ 2, R2) against mtrReads
		// registers kwh/1 and kvarh/2 add two register elements, R1 and R2, each with its own
		// reading and readType REGULAR. A register whose pair matches no row is not sent.
		for (SQLResultRow row : regDetailsList) {


			String uomCd = row.getString("UOM_CD").trim();
			String seqNo = row.getInteger("READ_SEQ").toString();
			String regID = row.getString("REG_ID").trim();
			logger.info("***---Sequence Number Fetched From Table ---***"+uomCd);
			logger.info("***---Register Read Fetched From Table ---***"+seqNo);
			logger.info("***---Register Id Fetched From Table ---***"+regID);
			Iterator<COTSInstanceListNode> currregListRegIterate =  mtrDetailsGroup.getList(REGISTERS).iterator();
			while(currregListRegIterate.hasNext()){
				COTSInstanceNode currRegNode = currregListRegIterate.next();
				// The reading is parsed before the match test, for every register on every row, so
				// a non-numeric reading throws whether or not it matches.
				BigDecimal regRead = new BigDecimal((currRegNode.getFieldAndMD(READING).getXMLValue().trim()));
				String uomCodeBo = currRegNode.getFieldAndMD("uomCode").getXMLValue().trim();
				String readSeq = currRegNode.getFieldAndMD("readSequence").getXMLValue().trim();
				logger.info("***---Register Read Fetched ---***"+regRead);
				logger.info("***---Uom Code Fetched ---***"+uomCodeBo);
				logger.info("***---readSeq Fetched ---***"+readSeq);
				// Read sequence is compared as text, so 1 matches "1" but not "01"; UOM codes
				// match ignoring case.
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

		// The remark is DO when isDialOver reads "true" in any letter case, and BR for any other
		// value.
		if (factDataAreaGroup.getFieldAndMD("isDialOver").getXMLValue().equalsIgnoreCase("true")) {
			remarkList.addElement("readerRemark").addText("DO");
		} else {
			remarkList.addElement("readerRemark").addText("BR");
		}

		meterReadDocRes = BusinessObjectDispatcher.add(meterReadDocReq);
		Element updaterequestRoot = meterReadDocRes.getRootElement();
		String meterReadId = "";
		// meterReadId remains empty when the response lacks a root element or a meterReadId child.
		if (notNull(updaterequestRoot)) {
			meterReadId = updaterequestRoot.valueOf("meterReadId");
		}
		logger.info("***--- Meter Read Id value Generated ---***"+meterReadId);
		root.put(CmMtrReadGen_Gen.STRUCTURE.MR_ID, meterReadId);
		// These calls come after the add, so the lists are handled only once the meter read
		// exists. root, already carrying MR_ID, is then given as the change result.
		saveLists(null, item, getAbstractDefinition().getBody());
		populateLists(root, null, getAbstractDefinition().getBody());
		setOverrideResultForChange(root);
	}




	/**
	 * Same query as in CmMeterReadForBILLRevision: every register of the meter, in unspecified row
	 * order.
	 */
	public List<SQLResultRow> getRegisterDetails(Meter_Id meterID) {
		
		PreparedStatement preparedStatement = createPreparedStatement(" select REG_ID,READ_SEQ,UOM_CD from ci_reg where mtr_id= :mtrId");
		preparedStatement.bindId("mtrId", meterID);
		List<SQLResultRow> regDetails = preparedStatement.list();
		
		
		
		return regDetails;
		
	}
	
	/**
	 * Returns the id of the first meter with this badge number, or null when none matches.
	 */
	private Meter_Id geMeterId(String badgeNumber){
		logger.info("***--- Start of geMeterId Function ---***");

		Meter_Id mtrId = null;
		StringBuilder hql = new StringBuilder();
		hql.append("from Meter mtr where mtr.badgeNumber = :badgeNumber");
		Query<Meter> query = createQuery(hql.toString());
		query.bindStringProperty("badgeNumber", Meter.properties.badgeNumber,
				badgeNumber);

		if( !isNull(query.firstRow())){
			logger.info("***--- Meter Found ---***");
			Meter mtr = query.firstRow();
			mtrId = mtr.getId();

		}
		logger.info("***--- mtrId Fetched ---***" +mtrId);
		logger.info("***--- End of geMeterId Function ---***");
		return mtrId;
	}
	
	// Latest meter configuration of the meter, by effective date/time
	private MeterConfiguration_Id geMeterConfigId(Meter_Id mtrId){
		logger.info("***--- Start of geMeterConfigId Function ---***");

		// Stays null when the meter has no configuration; firstRow yields a single id after
		// ordering by efftDate, even when the meter has several configurations.
		MeterConfiguration_Id mtrConfigId = null;
		StringBuilder hql = new StringBuilder();
		hql.append("from MeterConfiguration mtrConfig where mtrConfig.meter.id = :mtrId");
		Query<QueryResultRow> query = createQuery(hql.toString());
		query.bindId("mtrId", (StringId) mtrId);
		query.addResult("efftDate",  "mtrConfig.effectiveDateTime");
		query.addResult("mtrConfigId", "mtrConfig.id");
		query.orderBy("efftDate", -1);


	
		if( !isNull(query.firstRow())){
			logger.info("***--- MeterConfig Found ---***");
			mtrConfigId = query.firstRow().getId("mtrConfigId",MeterConfiguration.class);

		}
		logger.info("***--- mtrConfigId Fetched ---***" +mtrConfigId);
		logger.info("***--- End of geMeterConfigId Function ---***");
		return mtrConfigId;
	}
}
