/*
 * Turns the current meter read held on a fact into a new meter read record, in one
 * page-maintenance change call. First it gets the business object name from the
 * CM-E-BILLING-MASTER configuration. It then maps the input badge number to a meter and that
 * meter's most recent configuration, reads the fact through the configured business object, and
 * may mark the meter faulty based on the reader remark. Next it builds a CI_AddMeterRead XML
 * request that pairs the meter's registers with readings by read sequence and adds it. When
 * FLD_VAL1 is Y, it also rewrites the new read's remark code and attaches a PRDTHIGH
 * characteristic. The new meter read id is returned as MR_ID.
 */
package com.norritec.cm.domain.billing.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessObject.BusinessObjectInstance;
import com.norritec.base.api.businessObject.COTSInstanceListNode;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.fact.fact.Fact;
import com.norritec.base.domain.fact.fact.Fact_Id;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmMtrReadGen extends CmMtrReadGen_Gen {
	
	Logger logger = LoggerFactory.getLogger(CmMtrReadGen.class);
	
	/**
	 * Output element for this instance; change puts MR_ID into it and then hands it to
	 * populateLists and setOverrideResultForChange.
	 */
	DataElement root = new DataElement();
	
	/**
	 * Element names used to walk the fact business object: factDataArea, then meterDetails, then
	 * currentMtrReads, which holds readerRemark, meterReadSource and the registers list whose
	 * entries carry readSequence and reading. BO and TRANSBO address the master configuration
	 * object read in readMasterBo.
	 */
	private String FACTDATAAREA = "factDataArea";
	private String MTRDETAILS = "meterDetails";
	private String MTRCONFIG = "meterConfigId";
	private String CURRMTRRDGRP = "currentMtrReads";
	private String REGISTERS = "registers";
	private String READSEQ = "readSequence";
	private String READING = "reading";
	private String PREVIOUSMTRREADS = "previousMtrReads";
	private String FACTID = "factId";
	private String READERREMARK = "readerRemark";
	private String BO = "bo";
	private String TRANSBO = "transBo";
	
	/**
	 * The steps run in a fixed order because each feeds the next: the business object name comes
	 * before the fact read, the fact read comes before the remark and read source, and the add
	 * response comes before the high/low update that needs the new meter read id.
	 */
	protected void change(DataElement item) throws ApplicationError {
		
		logger.info("***--- Into Change Function ---***");
		
		BusinessObjectInstance boInstance = null;
		COTSInstanceNode mtrDetailsGroup = null;
		MeterConfiguration mtrConfig = null;
		COTSInstanceNode currReadGroup = null;
		String meterReadRemarkStr = null;

		//Read the transBo configured in the master config table
		String boName = readMasterBo();
		
		logger.info("***--- The boName Fetched ---***"+boName.trim());
		
		// All three inputs are trimmed directly, so each must be present in the request item;
		// FLD_VAL1 carries the high/low flag that is tested after the read is added.
		String factIds = item.getString(STRUCTURE.FACT_ID).trim();
		String badgeNum = item.getString(STRUCTURE.BADGE_NBR).trim();
		String highLowChk = item.getString(STRUCTURE.FLD_VAL1).trim();
		
		logger.info("***--- The badgeNum Fetched ---***"+badgeNum);
		
		//Fetch Meter ID
		Meter_Id mtrId = geMeterId(badgeNum);
		
		// geMeterId returns null when no meter has this badge number, so a matching meter is a
		// precondition for getting past this line.
		logger.info("***--- The Meter Id Fetched ---***"+mtrId.getIdValue());
		
		//Fetch Meter config ID
		mtrConfig = geMeterConfigId(mtrId).getEntity();
		
		DateTime readDateTime = null;
		
		Fact fact = new Fact_Id(factIds).getEntity();
		
		logger.info("***--- The Fact Id Fetched ---***"+fact.getId().getIdValue());
		
		// The schema named in configuration must contain the factDataArea path navigated below;
		// factId is the only field set before the read and acts as its key.
		boInstance = BusinessObjectInstance.create(boName.trim());

		//Set bo attribute
		boInstance.getFieldAndMD(FACTID).setXMLValue(fact.getId().getIdValue());
		
		boInstance = BusinessObjectDispatcher.read(boInstance);
		
		mtrDetailsGroup = boInstance.getGroup(FACTDATAAREA).getGroup(MTRDETAILS);
		
		//get reader remark
		meterReadRemarkStr = mtrDetailsGroup.getGroup(CURRMTRRDGRP).getFieldAndMD(READERREMARK).getXMLValue().trim();
		
		logger.info("***--- MeterConfgId Fetched ---***"+mtrConfig.getId());
		logger.info("***--- meterReadRemarkStr Fetched ---***"+meterReadRemarkStr);
		
		//Call for MeterFaulty changes
		setMeterFaulty(meterReadRemarkStr,mtrId);
		
		// The same currentMtrReads group that supplied the remark also supplies the read source
		// and the register readings.
		currReadGroup = mtrDetailsGroup.getGroup(CURRMTRRDGRP);
		
		// The read source is copied verbatim into the request's readSource element.
		String mtrReadSrc = currReadGroup.getFieldAndMD("meterReadSource").getXMLValue().trim();
		
		//Read date time
		readDateTime = getSystemDateTime();
		
		//Requested document
		Document meterReadDocReq = DocumentHelper.createDocument();
		
		//Response Document
		Document meterReadDocRes = DocumentHelper.createDocument();
		
		//Build the meter read add request
		Element reqRoot = meterReadDocReq.addElement("CI_AddMeterRead");
		
		// The request always targets the meter configuration with the latest effective date and is
		// flagged useOnBill true; its readDateTime comes from a fresh getSystemDateTime call.
		reqRoot.addElement( "meterConfigurationId" ).addText(mtrConfig.getId().getIdValue());
		reqRoot.addElement( "readDateTime" ).addText( getSystemDateTime().toString() );
		reqRoot.addElement( "readSource" ).addText( mtrReadSrc );
		logger.info("Use on Bill True***************");
		reqRoot.addElement( "useOnBill" ).addText( "true" );
		
		//Fetch the register details
		List<SQLResultRow> regDetailsList=getRegisterDetails(mtrId);
		
		logger.info("***---Read Date Time Fetched ---***"+readDateTime);
		
		//iterate the register details
		for(SQLResultRow row: regDetailsList){
			
			// Each register row from ci_reg is compared with every entry in the fact's registers
			// list.
			String uomCd=row.getString("UOM_CD").trim();
			BigInteger seqNo=row.getInteger("READ_SEQ");
			String regID=row.getString("REG_ID").trim();
			
			logger.info("***---Sequence Number Fetched From Table ---***"+uomCd);
			logger.info("***---Register Read Fetched From Table ---***"+seqNo);
			logger.info("***---Register Id Fetched From Table ---***"+regID);
			
			Iterator<COTSInstanceListNode> currregListRegIterate = currReadGroup.getList(REGISTERS).iterator();
			while(currregListRegIterate.hasNext()){
				COTSInstanceNode currRegNode = (COTSInstanceNode)(currregListRegIterate.next());
				// Both values are parsed from text, so a blank or non-numeric readSequence or
				// reading throws NumberFormatException before any request is sent.
				BigInteger seq = new BigInteger(currRegNode.getFieldAndMD(READSEQ).getXMLValue().trim());		  
				BigDecimal regRead = new BigDecimal(currRegNode.getFieldAndMD(READING).getXMLValue().trim());
				
				logger.info("***---Sequence Number Fetched ---***"+seq);
				logger.info("***---Register Read Fetched ---***"+regRead);
				
				// Read sequence is the only link between a fact reading and a register. For a
				// register row with READ_SEQ 2 and fact entries with readSequence 1 and 2, one
				// register element is added, with that row's REG_ID, sequence 2 and the reading
				// from the second entry. Rows with no matching entry add nothing, and duplicate
				// sequences in the fact add one element per entry.
				if (seq.equals(seqNo)) {
					Element regList = reqRoot.addElement("register");
					regList.addElement( "registerId" ).addText(regID);
					regList.addElement( "readSequence" ).addText(seqNo+"");
					regList.addElement( "registerReading" ).addText(regRead+"");
					// Every register added here gets the REGULAR read type.
					regList.addElement( "readType" ).addText(ReadTypeLookup.constants.REGULAR.value());
				}
			}		
			
		}
		
		//Reader remark
		Element remarkList = reqRoot.addElement("remark");
		// The remark element is added even when the reader remark is an empty string.
		remarkList.addElement("readerRemark").addText(meterReadRemarkStr);
		
		//Add Meter Read
		meterReadDocRes = BusinessObjectDispatcher.add(meterReadDocReq);
		
		Element updaterequestRoot = meterReadDocRes.getRootElement();
		
		// Stays an empty string when the add response has no root element.
		String meterReadId = "";
		
		if ( notNull ( updaterequestRoot ) ) {
			
			// valueOf returns the text of the meterReadId child, or an empty string if that child
			// is absent.
			meterReadId = updaterequestRoot.valueOf("meterReadId");
		}
		
		logger.info("***--- Meter Read Id value Generated ---***"+meterReadId);
		
		//High/low check: set reader remark to PL and add the PRDTHIGH characteristic
		if ("Y".equalsIgnoreCase(highLowChk)) {
			// Runs only when FLD_VAL1 is Y in any case. The new read's remark code is overwritten
			// with PL directly in CI_MR_REM, and then a PRDTHIGH characteristic with value Y is
			// created on the same read.
			logger.info("Updating Meter Reader Remark as PL");
			StringBuilder strQuery = new StringBuilder();
			strQuery.append(" UPDATE CI_MR_REM SET READER_REM_CD = 'PL'");
			
			strQuery.append(new StringBuilder(" WHERE MR_ID = '")
				.append(meterReadId.trim()).append("'").toString());
			PreparedStatement updMeterReadRem = createPreparedStatement(strQuery.toString());
			
			logger.info(new StringBuilder("---------Update Meter Reader Remark Query:")
							.append(updMeterReadRem).toString());
			
			// Every CI_MR_REM row with this meter read id is set to PL, so a read with several
			// remarks ends up with all of them set to PL.
			updMeterReadRem.executeUpdate();
				
			CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(
					"PRDTHIGH");
			// The characteristic key is the new meter read, the PRDTHIGH type and sequence 1;
			// newEntity then creates the record from the DTO.
			MeterReadCharacteristic_Id meterCharId = new MeterReadCharacteristic_Id(
					new MeterRead_Id(meterReadId).getEntity(),
					characteristicType_Id.getEntity(),
					BigInteger.ONE);
			
			MeterReadCharacteristic_DTO meterReadCharacteristicDTO = new MeterReadCharacteristic_DTO();
			meterReadCharacteristicDTO.setId(meterCharId);
			meterReadCharacteristicDTO.setCharacteristicValue("Y");

			meterReadCharacteristicDTO.newEntity();
		}

		// MR_ID is put on root before the framework list handling runs and before root becomes the
		// change result.
		root.put(STRUCTURE.MR_ID, meterReadId);
		
        saveLists(null, item, getAbstractDefinition().getBody());
		
        populateLists(root, null, getAbstractDefinition().getBody() );
        
		setOverrideResultForChange(root);
	}
	
	private void setMeterFaulty(String meterReadRemarkStr, Meter_Id mtrId) {

		// Only the six listed remark codes, compared ignoring case, mark the meter FAULTY; any
		// other remark, including an empty or null one, leaves the meter untouched.
		if ("GB".equalsIgnoreCase(meterReadRemarkStr)
				|| "HOLE".equalsIgnoreCase(meterReadRemarkStr)
				|| "MB".equalsIgnoreCase(meterReadRemarkStr)
				|| "MDS".equalsIgnoreCase(meterReadRemarkStr)
				|| "MF".equalsIgnoreCase(meterReadRemarkStr)
				|| "MNF".equalsIgnoreCase(meterReadRemarkStr)) {
			Meter mtr = mtrId.getEntity();
			Meter_DTO meter_DTO = mtr.getDTO();
			 meter_DTO.setMeterStatus(MeterStatusLookup.constants.FAULTY);	
			// The status change on the DTO takes effect on the meter when setDTO writes it back to
			// the entity.
			mtr.setDTO(meter_DTO);
	     }
	}
	
	public List<SQLResultRow> getRegisterDetails(Meter_Id meterID) {

		// Returns every register of the meter with its id, read sequence and unit of measure.
		// change uses only the id and sequence, and an empty list produces a request with no
		// register elements.
		PreparedStatement preparedStatement = createPreparedStatement(
				new StringBuilder(" select REG_ID,READ_SEQ,UOM_CD from ci_reg where mtr_id= '").append(meterID.getIdValue().trim()).append("'").toString());
		
		List<SQLResultRow> regDetails = preparedStatement.list();
		return regDetails;

	}
	
	//Read the master BO
	private String readMasterBo() {
		
		logger.info("***--- Start of readMasterBo Function ---***");
		
		// The master configuration object is keyed by its own schema name, which is set into the
		// bo field before the read. mstConfig/transBo then names the business object used to read
		// facts.
		BusinessObjectInstance boInstance = BusinessObjectInstance.create("CM-E-BILLING-MASTER");
		
		//Set bo attribute
		boInstance.getFieldAndMD(BO).setXMLValue(boInstance.getSchemaName());
		
		boInstance = BusinessObjectDispatcher.read(boInstance);
		
		String boNameStr = boInstance.getGroup("mstConfig").getFieldAndMD(TRANSBO).getXMLValue().trim();
		
		logger.info("***--- boNameStr ---***"+boNameStr);
		
		logger.info("***--- End of readMasterBo Function ---***");
		
		return boNameStr;
	}
	
	//Fetch Meter Id based on Badge Number
	private Meter_Id geMeterId(String badgeNumber) {
		
		logger.info("***--- Start of geMeterId Function ---***");
		
		Meter_Id mtrId = null;
		
		StringBuilder queryBuilder = new StringBuilder();
		
		// Matches meters by exact badge number. When several match, firstRow takes whichever comes
		// first; when none match, the method returns null.
		queryBuilder.append("from Meter mtr where mtr.badgeNumber = :badgeNumber");
	
	    Query<Meter> query = createQuery(queryBuilder.toString());
	
	    query.bindStringProperty("badgeNumber", Meter.properties.badgeNumber, badgeNumber);
	
	    if(!isNull(query.firstRow())){
	    	
	    	logger.info("***--- Meter Found ---***");
	    	
	    	Meter mtr = query.firstRow();
	    	
	    	mtrId = mtr.getId();
	    }
	
	    logger.info("***--- mtrId Fetched ---***"+mtrId);
	    
	    logger.info("***--- End of geMeterId Function ---***");
	    
	    return mtrId;
	    
	}
	
	//Fetch Meter Config Id based on Meter Id
	private MeterConfiguration_Id geMeterConfigId(Meter_Id mtrId) {
		
		logger.info("***--- Start of geMeterConfigId Function ---***");
		
		MeterConfiguration_Id mtrConfigId = null;
		
		StringBuilder queryBuilder = new StringBuilder();
		
		queryBuilder.append("from MeterConfiguration mtrConfig where mtrConfig.meter.id = :mtrId");
	
	    Query<QueryResultRow> query = createQuery(queryBuilder.toString());
	
	    query.bindId("mtrId", mtrId);
	    
	    // Rows are ordered by effective date descending, so the first row is the configuration
	    // with the latest effective date, with no filter on that date; null is returned when the
	    // meter has no configuration.
	    query.addResult("efftDate", "mtrConfig.effectiveDateTime");
	    query.addResult("mtrConfigId", "mtrConfig.id");
	    
	    //Latest configuration first
	    query.orderBy("efftDate", -1);
	
	    if(!isNull(query.firstRow())){
	    	
	    	logger.info("***--- MeterConfig Found ---***");
	    	
	    	// Reads the mtrConfigId result column as a MeterConfiguration id.
	    	mtrConfigId = query.firstRow().getId("mtrConfigId", MeterConfiguration.class);
	    }
	
	    logger.info("***--- mtrConfigId Fetched ---***"+mtrConfigId);
	    
	    logger.info("***--- End of geMeterConfigId Function ---***");
	    
	    return mtrConfigId;
	}
}
