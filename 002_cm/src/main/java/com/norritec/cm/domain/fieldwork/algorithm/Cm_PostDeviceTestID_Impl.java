/*
 * Copies the device test id from a field activity's first step into two characteristics. One goes
 * on the to-do case named by the activity's CASE characteristic, and the other is a new
 * characteristic on the meter found through the activity's service point meter history. After both
 * writes, it checks three things and adds an error for each one that fails. The device test must
 * name that meter, its status flag must be P or F, and its id must not appear on more than one
 * step row of activities with status 'C'.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.meterread.deviceTest.entity.DeviceTest;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class Cm_PostDeviceTestID_Impl extends Cm_PostDeviceTestID_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {
	
	/* Creating Logger for Logging the Information and Errors */
	private final static Logger logger = LoggerFactory.getLogger(Cm_PostDeviceTestID_Impl.class);
	
	/**
	 * Set by setFieldActivity; invoke reads its steps, characteristics and id without a null
	 * check, so it must be set first.
	 */
	FieldActivity fieldActivity;
	ToDoCase toDoCase = null;	
	DeviceTest deviceTestId; 
	
	/* 
	 * This method is used to set the field activity to process...
	 * @see com.norritec.ccb.domain.admin.fieldActivityType.FieldActivityTypeFaCompletionAlgorithmSpot#setFieldActivity(com.norritec.ccb.domain.fieldorder.fieldActivity.FieldActivity)
	 */
	public void setFieldActivity(FieldActivity fieldActivity) {
		this.fieldActivity = fieldActivity;
	}
	
	/*
	 * 
	 * Posts the device test id of the FA step into the case and meter characteristics,
	 * then validates the device test against the installed meter and its status.
	 * (non-Javadoc)
	 * @see com.norritec.ccb.domain.admin.fieldActivityType.FieldActivityTypeFaCompletionAlgorithmSpot#invoke()
	 */
	public void invoke() {
		
		String caseId = null;
		String deviceTstId  =  null;		
		FieldActivityCharacteristic faChar = null;				
		String faCharType = null;		
		// Supplies setDataToCaseChar, which writes the device test id onto the case under the
		// given characteristic type.
		CmCommonBusinessComp_Impl  commonBusiness = new CmCommonBusinessComp_Impl();
		String mtrIdVal  = null;
		String testFlg  = null;		
		String faStatusFlg = null;

		Set<FieldActivityStep> fieldActivitySteps = fieldActivity.getSteps().asSet();
		Iterator<FieldActivityStep> fieldActivitySetItr = fieldActivitySteps.iterator() ;		
		FieldActivityStep fieldActivityStep = null;
		// Only the first step the iterator yields supplies the device test id; with no steps the
		// id stays null.
		if(fieldActivitySetItr.hasNext()){
			fieldActivityStep = fieldActivitySetItr.next();
			deviceTstId = fieldActivityStep.fetchDeviceTest().getId().getIdValue();	
			logger.info( "Device Test Id Value>>>>>>>"+ deviceTstId);
		}

		Iterator<FieldActivityCharacteristic> charItr = fieldActivity.getCharacteristics().asSet().iterator();
		// Stops at the first characteristic whose trimmed type equals CASE ignoring case and takes
		// its first foreign-key value as the case id; without one, caseId stays null.
		while(charItr.hasNext()) {
			faChar = charItr.next(); 
			faCharType = faChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim();	
			
			if(faCharType.equalsIgnoreCase("CASE")){
				caseId = faChar.getCharacteristicValueForeignKey1();	
				logger.info( "CASE Id>>>>>>>"+ caseId);
				break;
			}
		}		
		
				
					   
		   // The same DV_T_ID characteristic type is used for the case here and for the meter
		   // characteristic below.
		   CharacteristicType_Id characteristicTypeDeviceTestId = new CharacteristicType_Id("DV_T_ID");
		   ToDoCase_Id todoCaseId = new ToDoCase_Id(caseId);
		   commonBusiness.setDataToCaseChar(deviceTstId,  characteristicTypeDeviceTestId.getEntity(), todoCaseId.getEntity());		
		

			// Finds MTR_ID via the CI_SP_MTR_HIST row with a null trimmed REMOVAL_MR_ID on the
			// activity's service point; the scalar subquery expects exactly one such row.
			PreparedStatement   preparedStatements=createPreparedStatement(new StringBuilder(" SELECT MTR_ID FROM CI_MTR_CONFIG ").
					                                                                   append(" WHERE MTR_CONFIG_ID = ").
																					   append(" (SELECT MTR_CONFIG_ID ").
																					   append(" FROM CI_SP_MTR_HIST ").
																					   append(" WHERE TRIM (REMOVAL_MR_ID) IS NULL ")
																					   .append(" AND SP_ID IN (SELECT SP_ID FROM CI_FA WHERE FA_ID = :faId))").toString());
							preparedStatements.bindId("faId", this.fieldActivity.getId());
							SQLResultRow sqlQueryResult=preparedStatements.firstRow();		             		
							if(sqlQueryResult == null) {
								addError(MessageRepository.invalid("Meter ID"));
							}
							// String.valueOf turns the column into the text used both as the meter
							// id and in the comparison further down.
							String meterId=String.valueOf(sqlQueryResult.get("MTR_ID")); 
					
							//Get a MeterCharacteristic_Id Object
							MeterCharacteristic_Id meterChartypeID=new MeterCharacteristic_Id(new Meter_Id(meterId), characteristicTypeDeviceTestId,
					                getSystemDateTime().getDate());
							MeterCharacteristic_DTO meterCharDto=new MeterCharacteristic_DTO();
							meterCharDto.setId(meterChartypeID);
							meterCharDto.setAdhocCharacteristicValue(deviceTstId);
							meterCharDto.newEntity();
				
							// Reads the meter and status flag recorded on the device test itself;
							// both values are trimmed before comparison.
							PreparedStatement   preparedStatementVal= createPreparedStatement(new StringBuilder(" select MTR_ID,DV_TEST_STAT_FLG").																						                          
																							   append(" from CI_DV_TEST").
																						   	   append(" where DV_TEST_ID = :deviceTestId").toString());
							preparedStatementVal.bindString("deviceTestId", deviceTstId, "DV_TEST_ID");
							SQLResultRow    sqlResultRow=preparedStatementVal.firstRow();
							mtrIdVal=String.valueOf(sqlResultRow.get("MTR_ID")).trim();
							testFlg=String.valueOf(sqlResultRow.get("DV_TEST_STAT_FLG")).trim();		
							
							// Each step carrying this device test id on an activity with status
							// 'C' is one row, so two such steps give two rows and add the
							// Device_Test_ID error.
							PreparedStatement   preparedStatement= createPreparedStatement(new StringBuilder(" select fa.fa_status_flg from CI_FA fa ,ci_fa_step step").
									                                                                append(" where fa.fa_id=step.fa_id").
																									append(" and fa.fa_status_flg ='C'").
																									append(" and step.DV_TEST_ID = :deviceTestId").toString());
							preparedStatement.bindString("deviceTestId", deviceTstId, "DV_TEST_ID");
							
							preparedStatement.list();
							if(preparedStatement.list().size()>1) {
								addError(MessageRepository.invalid("Device_Test_ID"));													
							}
							
							
							
							
							// A meter mismatch adds a Meter ID error; on a match the flag must be
							// P or F ignoring case, so 'p' passes and 'X' adds the status error.
							if(meterId.equals(mtrIdVal)){							

								if(testFlg.equalsIgnoreCase("P") || testFlg.equalsIgnoreCase("F")){
									//update successful

								}else{
									addError(MessageRepository.invalid("Device Test Status(It Should be either 'P' or 'F')"));													
								}

							}else{
								
								addError(MessageRepository.invalid("Meter ID"));
							}


	}

}
