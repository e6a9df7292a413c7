/*
 * Validates a meter read after it is added or changed, audits its register reads against earlier
 * reads, and triggers follow-up actions. afterAdd and afterChange first cache the request's SP_ID
 * in a field. They then run the same steps in different orders: the source check, the audit-table
 * step, the register comparison, the future-date check with user stamping, and the off-seasonal
 * request. checkMeterRegRead reads the cached service point through skipValidation, so the field
 * has to be set before it runs. Audit rows go to CM_AUDIT_MR and CM_AUDIT_MR_OLD through SQL text
 * assembled by the functionCheckNull helpers. When a KVA register is read, a CM_OSESN_VIO business
 * service request is dispatched.
 */
package com.norritec.cm.domain.meterReads;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryIterator;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.api.lookup.MeterReadRemarkStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_DTO;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterReadRemark_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_DTO;
import com.norritec.ccb.domain.meterread.meterRead.entity.RegisterRead_Id;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.api.lookup.ServicePointStatusLookup;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.environ.ServiceListConstant;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Hooks that run after the meter read entity is saved; errors and warnings raised here are
 * attached to that save.
 */
public class CmMeterReadMaintenanceExtension extends
		CmMeterReadMaintenanceExtension_Gen {

	private final static Logger logger = LoggerFactory
			.getLogger(CmMeterReadMaintenanceExtension.class);

	/**
	 * Static, so one value is shared by every instance. cmValidateMeterReadFields resets and sets
	 * it, and cmValidateMeterRead reads it straight afterwards.
	 */
	private static Boolean continueValidation = true;
	/**
	 * Trimmed SP_ID of the current request, set at the top of each hook. skipValidation and
	 * checkMeterRegRead read it, so it must be assigned before either is called.
	 */
	String dataElement_spId;

	@Override
	public void afterAdd(DataElement dataElement) {
		logger.info("Entering after add");

		dataElement_spId = CommonUtils.CheckNull(
				(String) dataElement.get("SP_ID")).trim();
		// On add, the date check and user stamping run before the audits, so the new
		// characteristic always takes sequence 1.
		cmValidateMeterRead(dataElement, "add");

		MeterRead_DTO mrDto = (MeterRead_DTO) dataElement.getPrimaryRow();

		checkMeterReadSource(mrDto.getEntity());
		
		// "A" is written to ACTION_FLG of every audit row produced for this add.
		checkMeterRegReadRevised(mrDto.getEntity(), "A");

		checkMeterRegRead(mrDto.getEntity(), "A");

		cmOffSeasonalviolationCheck(dataElement);

		logger.info("Exiting after add");
	}

	@Override
	public void afterChange(DataElement dataElement) {

		// Cached first, because skipValidation below and checkMeterRegRead both build their
		// service point from this field.
		dataElement_spId = CommonUtils.CheckNull(
				(String) dataElement.get("SP_ID")).trim();

		MeterRead_DTO mrDto = (MeterRead_DTO) dataElement.getPrimaryRow();

		checkMeterReadSource(mrDto.getEntity());

		// Runs the supply type lookup on its own, which can add the bill error before any audit
		// row is written.
		skipValidation(mrDto.getEntity());

		// "C" marks the audit rows as coming from a change.
		checkMeterRegReadRevised(mrDto.getEntity(), "C");

		checkMeterRegRead(mrDto.getEntity(), "C");

		logger.info("validate Meter Read isExist in Bill or Not  for meter ReadId:"
				+ mrDto.getId());

		// On change the date check comes after the audits, so a future read date is reported after
		// the audit rows have been inserted.
		cmValidateMeterRead(dataElement, "update");

		cmOffSeasonalviolationCheck(dataElement);
	}

	/**
	 * Chains the field check and the user stamping: the characteristic is only added when the read
	 * date is not after the system time.
	 */
	public void cmValidateMeterRead(DataElement dE, String action) {
		
		continueValidation = cmValidateMeterReadFields(dE);

		// Stamp the current user as a characteristic on the meter read.
		if (continueValidation)
			cmAddUserCharToMeterRead(dE, action);
	}

	/**
	 * Returns true unless the read date is after the system date time. A read stamped one hour
	 * ahead, for example, returns false and adds validateMeterRdReadTime.
	 */
	public Boolean cmValidateMeterReadFields(DataElement dE) {

		// Read primary-row.
		MeterRead_DTO meterReadDTO = (MeterRead_DTO) dE.getPrimaryRow();

		// Get fields.
		MeterRead meterReadEntity = meterReadDTO.getEntity();

		// Set check point.
		continueValidation = true;

		// Read date must not be in the future
		if (meterReadEntity.getReadDateTime().isAfter(getSystemDateTime())) {
			continueValidation = false;
			addError(com.norritec.cm.domain.MessageRepository
					.validateMeterRdReadTime());
		}

		return continueValidation;
	}

	/**
	 * Picks the sequence for a new CMUSRCHR characteristic holding the current user. For the "add"
	 * action the sequence is 1. Otherwise it is the highest existing CMUSRCHR sequence plus 10, or
	 * zero when there is none; existing sequences 1 and 11 give 21.
	 */
	public void cmAddUserCharToMeterRead(DataElement dE, String action) {

		String userCharType = "CMUSRCHR";
		BigInteger sequence = BigInteger.ZERO;
		Boolean userCharExists = false;

		List<BigInteger> sequenceNoList = new ArrayList<BigInteger>();

		// Read primary-row.
		MeterRead_DTO meterReadDTO = (MeterRead_DTO) dE.getPrimaryRow();

		// Get fields.
		MeterRead meterReadEntity = meterReadDTO.getEntity();

		// Update
		if (action != "add") {
			// For MeterReadCharacteristic
			Iterator<MeterReadCharacteristic> i = meterReadEntity
					.getCharacteristics().iterator();
			while (i.hasNext()) {
				MeterReadCharacteristic mRc = i.next();
				// Characteristic type ids are compared after trimming, so padded ids still match.
				if (mRc.fetchIdCharacteristicType().getId().getIdValue().trim().equals(userCharType)) {
					sequenceNoList.add(mRc.fetchIdSequence());
					userCharExists = true;
				}
			}

			// List not null sort to get highest sequence number and add ten to
			// increase the sequence number
			if (userCharExists) {
				// Ascending sort, so the last element is the highest sequence.
				Collections.sort(sequenceNoList);
				sequence = sequenceNoList.get(sequenceNoList.size() - 1);
				sequence = sequence.add(BigInteger.TEN);

				cmAddCharToMeterRead(userCharType, sequence, meterReadEntity);
			}
			// None yet, add with the initial sequence number
			else {
				// No earlier user characteristic on a changed read, so sequence is still its
				// starting value of zero here.
				cmAddCharToMeterRead(userCharType, sequence, meterReadEntity);
			}
		}
		// Add
		else {
			sequence = BigInteger.ONE;
			cmAddCharToMeterRead(userCharType, sequence, meterReadEntity);
		}
	}

	/**
	 * Builds a characteristic keyed by meter read, characteristic type and sequence, whose ad hoc
	 * value is the id of the active context user, and creates it with newEntity.
	 */
	public void cmAddCharToMeterRead(String charType, BigInteger sequence,
			MeterRead meterReadEntity) {
		User_Id currentUser_Id = getActiveContextUser().getId();
		String userId = currentUser_Id.getIdValue().toString();

		// Standard characteristic data transfer object.
		MeterReadCharacteristic_DTO charDTO = new MeterReadCharacteristic_DTO();

		CharacteristicType_Id charTypeId = new CharacteristicType_Id(charType);

		charDTO.setAdhocCharacteristicValue(userId);
		charDTO.setId(new MeterReadCharacteristic_Id(meterReadEntity,
				charTypeId.getEntity(), sequence));
		charDTO.newEntity();

	}
	
	/**
	 * Sends an off-seasonal request when the read has a KVA register. It finds an agreement linked
	 * to SP_ID and takes the reading of the KVA register from the REG_READ list. It then
	 * dispatches CM_OSESN_VIO with the agreement id, the read date time and that reading. Without
	 * a service point or an agreement it returns without dispatching.
	 */
	private void cmOffSeasonalviolationCheck(DataElement dataElement){
		DateTime readDT= null;
		ServiceAgreement serviceAgreement = null;
		BigDecimal regReading = BigDecimal.ZERO;
		Bool isMdRegister = Bool.FALSE;
		MeterRead_DTO mtrReadDto = (MeterRead_DTO) dataElement.getPrimaryRow();
		readDT = mtrReadDto.getReadDateTime();
		String sp = CommonUtils.CheckNull(
					(String) dataElement.get("SP_ID")).trim();
		ServicePoint_Id servicePointId = new ServicePoint_Id(sp);
		// A service point id that resolves to no entity ends the check here.
		if (servicePointId.getEntity() != null && !isNull(servicePointId)) {
			String stringSql = "from ServiceAgreementServicePoint sasp where sasp.servicePoint =:servicePoint";	
			Query query = createQuery(stringSql);
			query.bindEntity("servicePoint",(SimpleKeyedBusinessEntity)servicePointId.getEntity());
			query.addResult("serviceAgreement", "sasp.serviceAgreement");
			QueryIterator queryIterator = query
					.iterate();
			// Each row overwrites the previous one, so with several linked agreements the last row
			// returned is used.
			while (queryIterator.hasNext()) {
				serviceAgreement = (ServiceAgreement) queryIterator
						.next();
			}
		}else {
			logger.info("The meter was not installed yet.No Offseasonal will applicable");
			return ;
		}
		
		RegisterRead_DTO read = null;
		ItemList<DataElement> list = dataElement.getList(new ServiceListConstant(
				"REG_READ"));
		// Each KVA row overwrites regReading, so with KVA readings of 40 then 55 the value sent is
		// 55.
		for (DataElement de : list) {
			read = (RegisterRead_DTO) de.getPrimaryRow();
			if (read.fetchRegister().getUnitOfMeasure().getId()
					.getIdValue().trim().equals("KVA")) {
				isMdRegister = Bool.TRUE;
				regReading = read.getRegisterReading();
			}
		}
				
		if (isMdRegister.equals(Bool.TRUE) ) {
			logger.info("Service Agreement : " + serviceAgreement);
			logger.info("MD Register:" + read.getRegisterId().getIdValue() + "reading:" + regReading +" on "+readDT);
			logger.info(read.getRegisterId()+"was MD register..Offseasonal checking started");
			
			Document request = DocumentHelper.createDocument();
			Element root = request
					.addElement("CM_OSESN_VIO");
			// Checked after the request document is built, so an agreement-less point returns with
			// nothing dispatched.
			if (serviceAgreement == null) {
				logger.info("No service agreement on the service point. No Offseasonal will applicable");
				return;
			}
			root.addElement("SaId").addText(
					serviceAgreement.getId().getIdValue().trim());
			root.addElement("RegReadDt").addText(readDT.toString());
			root.addElement("RegValue").addText(
					regReading.toString());

			// Runs the CM_OSESN_VIO business service with the three elements added above.
			BusinessServiceDispatcher.execute(request);
		}
	}
	
	
	/**
	 * Returns the trimmed value, or a single space when value is null, since trimming null throws
	 * the caught exception.
	 */
	public String functionCheckNull(String value){
		try
		{
			return value.trim();
		}
		catch (NullPointerException e)
		{
			return " ";
		}
	}
	
	/**
	 * Wraps the trimmed text in an Oracle TO_DATE call with a date and time format. A null value
	 * becomes the SQL literal null, so the column is inserted empty.
	 */
	public String functionCheckNullDateDB(String value){
		
		try
		{
			logger.info(" functionCheckNullDateDB: TO_DATE('"+value.trim()+"','YYYY-MM-DD-HH24.MI.SS')");
			return "TO_DATE('"+value.trim()+"','YYYY-MM-DD-HH24.MI.SS')";
		}
		catch (NullPointerException e)
		{
			return " null ";
		}
	}
	
	/**
	 * Same as functionCheckNullDateDB but with a date-only format mask; for a null value it
	 * returns the SQL literal null.
	 */
	public String functionCheckNullDateeDB(String value){
		
		try
		{
			logger.info(" functionCheckNullDateeDB: TO_DATE('"+value.trim()+"','YYYY-MM-DD')");
			return "TO_DATE('"+value.trim()+"','YYYY-MM-DD')";
		}
		catch (NullPointerException e)
		{
			return " null ";
		}
	}
	
	/**
	 * Produces a quoted SQL string literal. For example ab'c becomes 'ab''c', and null becomes the
	 * SQL null literal.
	 */
	public String functionCheckNullDB(String value){
		
		try
		{
			// Quotes are doubled so the value stays inside the SQL literal
			return "'"+value.trim().replace("'", "''")+"'";
		}
		catch (NullPointerException e)
		{
			return " null ";
		}
	}
	
	/**
	 * Text of the value, or null when the value is null.
	 */
	private String dateText(Object value) {
		return value == null ? null : value.toString();
	}
	
	/**
	 * Writes one CM_AUDIT_MR_OLD row from the map filled by checkMeterRegRead. Map keys that are
	 * absent, such as MARK_RDF when no RDF remark was added, are inserted as null. Any exception
	 * is logged and swallowed, so the meter read save goes on without the row.
	 */
	void insertLog(HashMap<String,Object> hashMap, String actionFlag)
	{
		PreparedStatement preparedStatementIns = null;
		StringBuffer queryIns = new StringBuffer();
		try
		{
			// These casts require READ_DTTM and PREV_READ_DTTM to be present; if either is
			// missing, toString throws and the catch skips the insert.
			logger.info(" Read Dttm "+((String) hashMap.get("READ_DTTM")).toString());
			logger.info(" Previous Read Dttm "+((String) hashMap.get("PREV_READ_DTTM")).toString());
			
			queryIns.append("\tINSERT INTO CISADM.CM_AUDIT_MR_OLD(MR_ID, READ_DTTM, CUR_READING, UOM_CD, TOU_CD, PREV_MR_ID, PREV_READ_DTTM, PREV_READING, CRE_DTTM, ACTION_FLG, MARK_RDF, READER_REM_CD, INFO ) ");
			// CRE_DTTM comes from the database clock, and actionFlag is placed in quotes as given.
			queryIns.append("\tVALUES("+ functionCheckNullDB((String) hashMap.get("MR_ID"))+", "+ functionCheckNullDateDB((String) hashMap.get("READ_DTTM"))	+ ", "+ functionCheckNullDB((String) hashMap.get("CUR_READING"))+", "+ functionCheckNullDB(((String) hashMap.get("UOM_CD")))+", "+ functionCheckNullDB(((String) hashMap.get("TOU_CD")))	+ ", "+ functionCheckNullDB((String) hashMap.get("PREV_MR_ID"))+", "+ functionCheckNullDateDB((String) hashMap.get("PREV_READ_DTTM"))+", "+ functionCheckNullDB((String) hashMap.get("PREV_READING"))+", CURRENT_TIMESTAMP, '"+ actionFlag +"', "+ functionCheckNullDB(((String) hashMap.get("MARK_RDF")))+", "+ functionCheckNullDB(((String) hashMap.get("READER_REM_CD")))	+ ", "+ functionCheckNullDB(((String) hashMap.get("INFO")))+") " );
			
			logger.info("Query "+queryIns.toString());
			preparedStatementIns= createPreparedStatement(queryIns.toString());
			logger.info("Before execution of update");
			preparedStatementIns.executeUpdate();
			logger.info("Insert executed successfully");
			
		}catch(Exception e)
		{
			logger.error("Error from insertLog "+ e.getLocalizedMessage());
		}
		finally
		{
			// Runs even when the insert failed, so the statement is closed on both paths.
			if(notNull(preparedStatementIns))
				preparedStatementIns.close();
		}
	}
	
	/**
	 * Calls the database function CM_AUDIT_READ for this meter read and copies each row it returns
	 * into CM_AUDIT_MR. When ERROR_FLG is N the row's meter, register and read details are copied;
	 * otherwise its error code and message are copied. Any failure is logged, and rows already
	 * inserted stay.
	 */
	void checkMeterRegReadRevised(MeterRead mr , String actionFlag)
	{
		PreparedStatement preparedStatement = null;
		StringBuffer query = new StringBuffer();
		List<SQLResultRow> list = null;
		String meterReadId = null;
		
		meterReadId = mr.getId().getIdValue() ;
		logger.info("MrId is "+meterReadId) ;
		
		try
		{
			// The meter read id is the third argument; the first two are passed as a blank and an
			// empty string.
			query.append(" SELECT * FROM TABLE(CISADM.CM_APP_SERVICE.CM_AUDIT_READ(' ','','"+mr.getId().getIdValue()+"')) ");
			logger.info("Query "+query.toString());
			preparedStatement = createPreparedStatement(query.toString());
			list = preparedStatement.list();;
			
			for(SQLResultRow row : list)
			{
				SQLResultRow sqlResultRow = row;

				String errorFlg = row.getString("ERROR_FLG");
				PreparedStatement preparedStatementIns = null;
				StringBuffer queryIns = new StringBuffer();
			
			logger.info("errorFlg "+errorFlg);
			try
			{
				// Logged inside its own try because a null PREV_READ_DTTM throws on toString, and
				// that must not stop the insert.
				logger.info("Prev Read Dttm: "+row.getDate("PREV_READ_DTTM").toString());
			}
			catch (Exception e) {
				logger.info("Exception e "+e.getMessage());
			}
			
			// A null ERROR_FLG throws here, and the outer catch then ends the loop, so later rows
			// are not written.
			if(errorFlg.equalsIgnoreCase("N"))
			{
				queryIns.append("\tINSERT INTO CISADM.CM_AUDIT_MR(ERROR_FLG, MTR_CONFIG_ID, MTR_ID, MTR_STATUS_FLG, UOM_CD, ");

				queryIns.append("\tTOU_CD, PREV_MR_ID, PREV_READ_DTTM, PREV_READING, MR_ID, READ_DTTM, CUR_READING, READER_REM_CD, CRE_DTTM, ACTION_FLG, ");

				queryIns.append("\tMARK_RDF, LAST_BSEG_END_DT, ACCT_ID, FIRST_BILL) ");
				

				queryIns.append("\tVALUES ('N', "+	functionCheckNullDB(row.getString("MTR_CONFIG_ID"))+", "+functionCheckNullDB(row.getString("MTR_ID"))+", " +
						""	+functionCheckNullDB(row.getString("MTR_STATUS_FLG"))+" , "+functionCheckNullDB(row.getString("UOM_CD")) +" , "+"");

				 // PREV_READ_DTTM and LAST_BSEG_END_DT go through dateText so a null date becomes
				 // SQL null. READ_DTTM is converted directly and so must be present.
				 queryIns.append(" \t"+functionCheckNullDB(row.getString("TOU_CD"))+", "+ functionCheckNullDB(row.getString("PREV_MR_ID"))
						+" , "+functionCheckNullDateeDB(dateText(row.getDate("PREV_READ_DTTM")))+", "+ functionCheckNullDB(row.getString("PREV_READING"))+", "
						+ functionCheckNullDB(row.getString("MR_ID"))+", "+ functionCheckNullDateeDB(row.getDate("READ_DTTM").toString())+", "+functionCheckNullDB(row.getString("CUR_READING"))+", "
						+ functionCheckNullDB(row.getString("READER_REM_CD"))+", CURRENT_TIMESTAMP,'"+actionFlag+"' ," );
				
				queryIns.append(" \t"+functionCheckNullDB(row.getString("MARK_RDF"))+", "+ functionCheckNullDateeDB(dateText(row.getDate("LAST_BSEG_END_DT")))+", "
						+ functionCheckNullDB(row.getString("ACCT_ID"))+" , "+ functionCheckNullDB(row.getString("FIRST_BILL"))+" )");
				
				logger.info("Query "+queryIns.toString());
				preparedStatementIns= createPreparedStatement(queryIns.toString());
				logger.info("Before execution of update");
				preparedStatementIns.executeUpdate();
				logger.info("Insert executed successfully");
			}else{
				// String.valueOf turns a null column into the text null, and quotes are doubled so
				// the text stays inside its literal.
				String errorCode = String.valueOf(row.getString("ERROR_CODE")).replace("'", "''");
				String errorMessage = String.valueOf(row.getString("ERROR_MSG")).replace("'", "''");
				queryIns.append("\tINSERT INTO CISADM.CM_AUDIT_MR(ERROR_FLG, ERROR_CODE, ERROR_MSG, MR_ID, CRE_DTTM, ACTION_FLG) ");
				queryIns.append(" \tVALUES ('Y', '"	+errorCode+"', '"+errorMessage+"', '"+meterReadId+"', current_timestamp, '"+actionFlag+"' ) ");
				
				logger.info("Query "+queryIns.toString());
				preparedStatementIns= createPreparedStatement(queryIns.toString());
				logger.info("Before execution of update");
				preparedStatementIns.executeUpdate();
				logger.info("Insert executed successfully");
			}
			// Each row's statement is closed before the next row opens a new one.
			if(notNull(preparedStatementIns))
			preparedStatementIns.close();
			}
		}
		catch (Exception e)
		{
			logger.info("Exception "+e.getMessage());

			// The cleaned message is only logged; nothing is raised to the caller.
			String errorMsg = e.getLocalizedMessage();
			if(notNull(errorMsg))
			{
				errorMsg = errorMsg.replaceAll(":", "");
				errorMsg= errorMsg.replaceAll(";", "");
				errorMsg= errorMsg.replaceAll("'", "");
				errorMsg= errorMsg.replaceAll("#", "");
			}
			logger.info("Error Msg: "+errorMsg);
		}

		finally
		{
			if(notNull(preparedStatement))
			preparedStatement.close();
		}

	}
	
	
	/**
	 * Compares each register reading with the latest earlier billable read of the same register. A
	 * subtractive drop without DO or fault remarks adds a warning and an RDF remark, and can mark
	 * the meter faulty. Before that, any RDF or IDF reader remark already marks the meter faulty.
	 * For subtractive registers with an earlier read, one CM_AUDIT_MR_OLD row is written through
	 * insertLog.
	 */
	void checkMeterRegRead(MeterRead mr, String actionFlag) {
		logger.info("Entered into check meter read  ");
		BigDecimal currentMtrRead= new BigDecimal(0);
		BigDecimal previousMtrRead= new BigDecimal(0);
		String mrId = mr.getId().getIdValue();
		logger.info("MrId " + mrId);
		logger.info("Read Dttm " + mr.getReadDateTime());
		logger.info("Read Dttm " + mr.getReadDateTime().toString());

		String captureLog = "N";
		StringBuffer readerRemarks = new StringBuffer();
		// Counts remarks so a comma goes before every code but the first, giving for example
		// RDF,DO.
		int i=0;
		
		// Bill basis unit of measure for the service point, or NA
		String billBases = skipValidation(mr.getDTO().getEntity());
		
		for(MeterReadRemark mtrReadRemark : mr.getRemarks()){
			i++;
			if (i>1){
				readerRemarks.append(","+mtrReadRemark.fetchIdMeterReaderRemark()
						.getId().getIdValue().trim());
			}
			else{
				readerRemarks.append(mtrReadRemark.fetchIdMeterReaderRemark()
						.getId().getIdValue().trim());
			}
			
			// validate reader remark added is RDF or IDF
			if(mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("RDF") 
					|| mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("IDF")){
				
					// fetch all the meter details
					MeterConfiguration mrConfig = mr.getMeterConfiguration();

					// fetch the meter id
					Meter mtr = mrConfig.getMeter();

					// creating a dto object to update the meter status
					Meter_DTO mtrDto= mtr.getDTO();
					// Only RDF adds the warning; IDF marks the meter faulty silently.
					if (mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("RDF"))
					{
						addWarning(com.norritec.cm.domain.MessageRepository.rdfWarning("test"));
					}
					mtrDto.setMeterStatus(MeterStatusLookup.constants.FAULTY);
					mtr.setDTO(mtrDto);	
					
					logger.info("Meter Reader Remark "+mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim());
					logger.info("Meter Marked as Faulty");
			}
		}
		
		// fetch all the register reads details for meter read id
		Bool meterBurntStatus = Bool.FALSE;
		Bool dialover = Bool.FALSE;
		Bool adf = Bool.FALSE;

		for(RegisterRead registeRead : mr.getRegisterReads()){
			
				currentMtrRead = registeRead.getRegisterReading();

				// latest earlier billable read of the same register
				Query<SQLResultRow> query =createQuery("from RegisterRead rr,MeterRead mr "+
						"where rr.meterRead.id=mr.id  and mr.meterConfiguration=:mConfigId and rr.register=:regID and rr.readType>=:readTypelookup "+
						" and mr.readDateTime<:mrReadDateTime "+
						" and mr.canUseOnBill=:canUseOnBill");

				query.bindEntity("mConfigId", (SimpleKeyedBusinessEntity)mr.getMeterConfiguration());
				query.bindEntity("regID",registeRead.getRegister().getId().getEntity());
				// Read types are compared by numeric lookup value, so types from CUSTOMER_READ
				// upward count as earlier reads.
				query.bindBigInteger("readTypelookup", new BigInteger(ReadTypeLookup.constants.CUSTOMER_READ.value()));
				query.bindDateTime("mrReadDateTime", mr.getReadDateTime());
				query.bindBoolean("canUseOnBill", Bool.TRUE);
				query.addResult("Regread","rr.id");
				query.addResult("readDateTime","mr.readDateTime");
				// A sort order of -1 is descending, which lets firstRow below return the most
				// recent earlier read.
				query.orderBy("readDateTime", -1);

				// A register with no earlier qualifying read is neither compared nor audited.
				if(query.listSize() > 0){
					QueryResultRow row = (QueryResultRow) query.firstRow();
					RegisterRead_Id  regRead = (RegisterRead_Id) row.get("Regread");
					previousMtrRead = regRead.getEntity().getRegisterReading();
					
					HashMap<String,Object> readDetailsMap = new HashMap<String,Object>();
					
					// capture the read details for the audit log
					try{
						// Reset for each register, so only subtractive registers produce an audit
						// row.
						captureLog = "N";
						if (regRead.getEntity().getRegister().getConsumptionType().isSubtractive())
						{
							logger.info("Current Read "+currentMtrRead);
							logger.info("Previous Read "+previousMtrRead);
							logger.info("Uom Cd "+regRead.getEntity().getRegister().getUnitOfMeasure().getId().getIdValue());
							logger.info("Current Read "+currentMtrRead);
							logger.info("Current Read String "+String.valueOf(currentMtrRead));
							captureLog = "Y";
							readDetailsMap.put("CUR_READING",String.valueOf(currentMtrRead));
							readDetailsMap.put("PREV_READING",String.valueOf(previousMtrRead));
							readDetailsMap.put("UOM_CD",regRead.getEntity().getRegister().getUnitOfMeasure().getId().getIdValue().toString());
							logger.info("Before TOU_CD");
							
							// A register without a time of use throws here, and a blank code is
							// stored instead.
							try
							{
								readDetailsMap.put("TOU_CD",regRead.getEntity().getRegister().getTimeOfUseId().getIdValue().toString());
							}
							catch (NullPointerException e) {
								readDetailsMap.put("TOU_CD", " ");
								logger.info("Passing TOUCD as blank");
							}
							logger.info("After TOU_CD");

							readDetailsMap.put("REG_ID",regRead.getEntity().getRegister().getId().getIdValue().toString());
							readDetailsMap.put("MR_ID",mrId);
							readDetailsMap.put("READ_DTTM",mr.getReadDateTime().toString());
							readDetailsMap.put("PREV_MR_ID",regRead.getEntity().getMeterRead().getId().getIdValue().toString());
							readDetailsMap.put("PREV_READ_DTTM",regRead.getEntity().getMeterRead().getReadDateTime().toString());

							try
							{
								readDetailsMap.put("READER_REM_CD",readerRemarks.toString());
							}
							catch (NullPointerException e) {
								readDetailsMap.put("READER_REM_CD", " ");
								
							}
							
						}
							
					}
					catch (Exception e) {
						logger.info("Exception e Error Capturing "+e.getMessage());
					}

						// Any register read whose read type lookup value is 30 raises
						// checkReadType, whether or not the readings differ.
						String rType = registeRead.getReadType().getLookupValue().getId().getFieldValue();
						String rType1= "30";
						
						if (rType.trim().equals(rType1.trim())){
							addError(com.norritec.cm.domain.MessageRepository.checkReadType());
						}
						// Reset for each register; it is set only when an OK remark is found on a
						// drop.
						Bool isRDFCase = Bool.FALSE;

						// Current reading not above the previous one on a subtractive register
						
						if (currentMtrRead.compareTo(previousMtrRead) <= 0
								&& regRead.getEntity().getRegister().getConsumptionType().isSubtractive() && !registeRead.getReadType().isNoRead() 
								&& ( "NA".equalsIgnoreCase(billBases) || billBases.equalsIgnoreCase(regRead.getEntity().getRegister().getUnitOfMeasure().getId().getTrimmedValue()))){

							for(MeterReadRemark mtrReadRemark : mr.getRemarks()){
								
								// Only a strict drop looks for the dial-over and fault codes; OK
								// on a drop keeps the meter's status unchanged below.
								if(currentMtrRead.compareTo(previousMtrRead) <0){
								if(mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("DO")){
									dialover = Bool.TRUE;
									logger.info("Dial Over Flag Marked as True ");
								}
								if(mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("RDF") || mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("IDF") 
										|| mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("ADF") || mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("BR")){
									meterBurntStatus = Bool.TRUE;
									logger.info("Marking Meter Burnt Status as True ");
								}
								else if ((mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim()
										.equalsIgnoreCase("OK"))) {
									isRDFCase = Bool.TRUE;
								}								
										
							}
							
								// Equal readings with RDF, IDF, ADF or BR set adf instead of the
								// burnt flag.
								if(currentMtrRead.compareTo(previousMtrRead) ==0){
									logger.info("Entered into currentReadign=PreviousReading");
									logger.info("Current Read: " + currentMtrRead);
									logger.info("Previous Read: " + previousMtrRead);
									if(mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("RDF") || mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("IDF") 
											|| mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("ADF") || mtrReadRemark.fetchIdMeterReaderRemark().getId().getIdValue().trim().equalsIgnoreCase("BR")){
										adf = Bool.TRUE;
										logger.info("Marking adf as true");
									}
								}
							}

							if(currentMtrRead.compareTo(previousMtrRead) == 0 && adf.isFalse()){
								ServicePoint_Id spId = new ServicePoint_Id(dataElement_spId);
								boolean isTempDisconn = false;
								if (!isNull(spId.getEntity()) && spId.getEntity().getServicePointStatus().equals(ServicePointStatusLookup.constants.TEMP_DISCONNECTED)){
									isTempDisconn=true;
								}
								if (!isTempDisconn) {
									if (!isNull(spId.getEntity())){
									}
								}
							}
							// For example, current 120 against previous 150 with no DO, RDF, IDF,
							// ADF or BR remark takes this path.
							if (currentMtrRead.compareTo(previousMtrRead) < 0) {
								logger.info("Current Meter Read is " + currentMtrRead);
								logger.info("Previous Meter Read is " + previousMtrRead);

								// condition to add the warning and to add the
								// reader remark as RDF
								if(dialover.isFalse() && meterBurntStatus.isFalse()){
									addWarning(com.norritec.cm.domain.MessageRepository.rdfWarning("test"));
									
									// adding the remark as RDF
				
									MeterReaderRemark_Id mtrReaderRemarkId = new MeterReaderRemark_Id("RDF");
									// The new remark is keyed by the RDF reader remark and this
									// meter read, with PENDING status, and is marked eligible for
									// processing.
									MeterReadRemark_Id readRemark_Id = new MeterReadRemark_Id(mtrReaderRemarkId, mr.getId());
									MeterReadRemark_DTO mtrReadRemark_Dto = new MeterReadRemark_DTO();
									mtrReadRemark_Dto.setId(readRemark_Id);
									mtrReadRemark_Dto.setMeterReadRemarkStatus(MeterReadRemarkStatusLookup.constants.PENDING);
									mtrReadRemark_Dto.setIsEligibleForProcessing(Bool.TRUE);
									mtrReadRemark_Dto.newEntity();
		
									// fetch all the meter details
									MeterConfiguration mrConfig = mr.getMeterConfiguration();
									// fetch the meter id
									Meter mtr = mrConfig.getMeter();
									// creating a dto object to update the meter status
									Meter_DTO mtrDto= mtr.getDTO();
									
									// An OK remark on the read keeps the meter status unchanged
									// even though the RDF remark was added.
									if (isRDFCase.isFalse()) {
										mtrDto.setMeterStatus(MeterStatusLookup.constants.FAULTY);
									}
									mtr.setDTO(mtrDto);	
									logger.info("Current read is less than previous read, Marking meter as Faulty ");
				
									// Only this path sets MARK_RDF and INFO; on other reads they
									// reach the audit row as null.
									readDetailsMap.put("MARK_RDF","Y");
									readDetailsMap.put("INFO","Current Meter Read is less than Previous Meter Read");
								}
							}
						}
						
						// captureLog is Y only for subtractive registers, so non-subtractive reads
						// skip insertLog.
						if (captureLog.equalsIgnoreCase("Y"))
						insertLog(readDetailsMap,actionFlag);
				}
		}
		
	}
	
	
	/**
	 * Requires the OPENACCESS source and the OA_HT_TOU or OA_KVAHCFG configuration types to go
	 * together. A non-blank source is checked only when it is OPENACCESS, and a blank source is
	 * checked only against the configuration type. Any other non-blank source on an OA type adds
	 * no error.
	 */
	public void checkMeterReadSource(MeterRead meterRead){
		String meterReadSource="";
		String meterConfigTypeId = meterRead.getMeterConfiguration().getMeterConfigurationType().getId().getIdValue().trim();
		
		meterReadSource = meterRead.getMeterReadSourceId().getIdValue().trim();		
		
		if(StringUtilities.notEmptyOrBlank(meterReadSource)) //If Meter Read Source Lookup is not blank/Null
		{
			if(meterReadSource.equals("OPENACCESS")){
				if(meterConfigTypeId.equals("OA_HT_TOU")
						|| meterConfigTypeId.equals("OA_KVAHCFG")){	
					// Valid combination
				}
				else{
					// Open access source needs an open access configuration type
					addError(com.norritec.cm.domain.MessageRepository.wrongMeterReadSourceSelected());
				}
			}else{
				// Other sources are not checked
			}
		}
		else{
			// In this branch the source is blank, so the inner OPENACCESS test cannot match and
			// every OA configuration type adds wrongMeterReadSourceSelected.
			if(meterConfigTypeId.equals("OA_HT_TOU")
					|| meterConfigTypeId.equals("OA_KVAHCFG")){
				if(meterReadSource.equals("OPENACCESS")){		
					// Valid combination
				}
				else{
					// Open access configuration type needs the open access source
					addError(com.norritec.cm.domain.MessageRepository.wrongMeterReadSourceSelected());
				}
			}else{
				// Other configuration types are not checked
			}
		}
	}
	
	/**
	 * Returns the bill basis used by checkMeterRegRead, or NA. NA is returned when SP_ID is empty,
	 * when no agreement with service type E is linked, when the CMSTCD characteristic is empty, or
	 * when the configuration type is not CM_GEN_MTRCF. Otherwise the value of the STTP feature
	 * option for that supply type, sequence 1, is returned.
	 */
	private String skipValidation(MeterRead mr) {
		ServicePoint_Id CmSpId = new ServicePoint_Id(dataElement_spId);
		if(StringUtilities.isEmptyOrNull(dataElement_spId)){
			return "NA";
		}
		ServiceAgreement serviceAgreement = null;

		
		if (CmSpId.getEntity() != null && !isNull(CmSpId)) {

			String stringSql = "from ServiceAgreementServicePoint sasp, ServiceAgreement sa, ServiceAgreementType sat "
					+ "   where sasp.serviceAgreement.id = sa.id and sat.id.saType=sa.serviceAgreementType.id.saType and sat.serviceType='E' "
					+ " and sasp.servicePoint =:servicePoint";

			Query query = createQuery(stringSql, "serviceAgreement");

			query.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) CmSpId
					.getEntity());
			query.addResult("serviceAgreement", "sasp.serviceAgreement");
			QueryIterator queryIterator = query
					.iterate();
			// The last agreement returned wins when several match.
			while (queryIterator.hasNext()) {
				serviceAgreement = (ServiceAgreement) queryIterator
						.next();
			}

		}

		
		// Supply type characteristic of the service agreement
		
		// Without an electric agreement there is no bill basis.
		if (serviceAgreement == null) {
			return "NA";
		}
		String supplyType = getSACharacteristicValue(serviceAgreement,
				"CMSTCD");
		
		if (StringUtilities.isEmptyOrNull(supplyType)) {
			return "NA";
		}

		FeatureConfiguration stTypeFeatureConfig = (new FeatureConfiguration_Id(
				"STTP").getEntity());

		FeatureConfigurationOption_Id stTypeOption = new FeatureConfigurationOption_Id(
				stTypeFeatureConfig.getId(), supplyType, BigInteger.ONE);

		Query<FeatureConfigurationOption> qryStTypeWfm = createQuery(
				" from FeatureConfigurationOption wfm  where wfm.id=:optionType ",
				"stTypeFeatureConfig");

		qryStTypeWfm.bindId("optionType", stTypeOption);

		// When the option does not resolve to exactly one row, billError is added and execution
		// still continues to firstRow.
		if (!(qryStTypeWfm.list().size() == 1)) {
			logger.info(serviceAgreement + "SupplyType Invalid");
			addError(com.norritec.cm.domain.MessageRepository.billError());
		}

		FeatureConfigurationOption stTypeFC = qryStTypeWfm.firstRow();
		String billBasisKVAHOrKWH = stTypeFC.getValue();

		MeterConfiguration mrConfig = mr.getMeterConfiguration();

		// Only CM_GEN_MTRCF configurations return the basis; every other type yields NA, so the
		// register check is not restricted by unit.
		if (mrConfig.getMeterConfigurationType().getId().getTrimmedValue()
				.equals("CM_GEN_MTRCF")) {
			return billBasisKVAHOrKWH;
		}

		return "NA";
	}
	
	/**
	 * Returns the value of the agreement characteristic of the given type, taken as a foreign key,
	 * ad hoc or predefined value depending on how the type is defined. It returns an empty string
	 * when the type is absent. With several matching characteristics, the last one iterated wins.
	 * The foreign key value is returned untrimmed, while the other two kinds are trimmed.
	 */
	private String getSACharacteristicValue(ServiceAgreement sa, String charType) {

		logger.info("In MeterReadME getSACharacteristicValue START charType "
				+ charType);

		String charValue = "";

		ServiceAgreementCharacteristics saChars = sa.getCharacteristics();

		for (ServiceAgreementCharacteristic saChar : saChars) {

			if (saChar.getId().getCharacteristicType().getId().getIdValue()
					.trim().equals(charType)) {

				if (saChar.fetchIdCharacteristicType().getCharacteristicType()
						.isForeignKeyValue()) {
					charValue = saChar.getCharacteristicValueForeignKey1();
				}

				if (saChar.fetchIdCharacteristicType().getCharacteristicType()
						.isAdhocValue()) {
					charValue = saChar.getAdhocCharacteristicValue().trim();
				}

				if (saChar.fetchIdCharacteristicType().getCharacteristicType()
						.isPredefinedValue()) {
					charValue = saChar.getCharacteristicValue().trim();
				}
			}

		}

		logger.info("In MeterReadME getSACharacteristicValue END charType "
				+ charType + " charValue " + charValue);

		return charValue;
	}

}
