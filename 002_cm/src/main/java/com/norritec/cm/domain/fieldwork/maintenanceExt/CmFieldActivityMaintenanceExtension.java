/*
 * Checks a field activity's characteristics after it is added or changed and reports the resulting
 * MF value as a warning. afterAdd and afterChange run the same steps: they read allowed field
 * activity types from the FAMF feature configuration and, for a listed type, walk the activity's
 * characteristics. Ratio values are multiplied into numerator, and the two dial ratios are read
 * into dialCtr and dialPtr. A METERID characteristic instead triggers meter status and
 * location-history checks and ends the walk. Each method then divides, warns with the result and
 * calls checkMeterId, which warns about open cases at the activity's premise.
 */
package com.norritec.cm.domain.fieldwork.maintenanceExt;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.fieldwork.common.CmFieldWorkConstants;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmFieldActivityMaintenanceExtension extends CmFieldActivityMaintenanceExtension_Gen {
		  
	  private final static Logger logger = LoggerFactory.getLogger(CmFieldActivityMaintenanceExtension.class); 
	  
	  /**
	   * Trimmed characteristic type ID of the characteristic being read in the current loop pass.
	   * It is compared against the CmFieldWorkConstants codes and against "METERID".
	   */
	  String chTypeValue=null;	  
	  String chValue=null;
	  String charValue2="";
	  String serialNumberValue=null;
	  ToDoCase todoCase=null;
	  String charVal=null;
	  String char2Val=null;
	  Meter_Id meter_Id=null;
	  String faType=null;
	  /**
	   * Starts at ONE so the product of the LCT, LPT, INTR_CTR and SUM_CTR ratios begins from the
	   * multiplicative identity. Each such characteristic multiplies its ratio in.
	   */
	  BigDecimal numerator=BigDecimal.ONE;
	  /**
	   * Holds the latest single ratio parsed, before it is multiplied into numerator.
	   */
	  BigDecimal numerator2=BigDecimal.ONE;
	  BigDecimal denominator=BigDecimal.ONE;
	  BigDecimal mFvalue=BigDecimal.ZERO;
	  /**
	   * Dial ratios start at ZERO, so if either the DIAL_CTR or the DIAL_PTR characteristic is
	   * absent, the denominator is zero and no MF warning is raised.
	   */
	  BigDecimal dialCtr=BigDecimal.ZERO;
	  BigDecimal dialPtr=BigDecimal.ZERO;
	  boolean	flagForMeterComp=false;
	  boolean flagForCheckingRow=false;
	  /**
	   * Used by checkMeterId, which closes it and resets it to null in its finally block; the
	   * METERID branches declare their own local of the same name instead.
	   */
	  PreparedStatement preparedStatement = null;
	  private FieldActivityStatusLookup	newStatus ;
	  /**
	   * Supplies the feature configuration option lookup and the splitting of the option value
	   * into a list.
	   */
	  CmCommonBusinessComp_Impl commomBusinessComp = new CmCommonBusinessComp_Impl();
	  
	  /**
	   * After a new Field Activity is added, calculate the MF value and show it as a warning
	   */
	  public void afterAdd(DataElement dataElement) {
		  /*
		   *  (1) - Query a Feature Config for the values of FA Type (e.g. MTR_TST, MTR_REP etc.) - These 
		   *  	    determine whether this extension is applicable or not 
		   *  (2) - If applicable get values of LCT, LPT, INTR_CTR, SUM_CTR entered on FA 
		   *  (3) - Numerator = product of those ratios 
		   *  (4) - Denominator = DIAL_PTR * DIAL_CTR entered on FA
		   *  (5) - MF value = numerator/denominator
		   */
		  logger.info("*** afterAdd *** ");
		  // Option type "FATY" of feature configuration "FAMF" holds the field activity types for
		  // which the MF calculation and characteristic checks apply.
		  String featConfigOptType ="FATY";
		  FeatureConfiguration_Id configuration_Id = new FeatureConfiguration_Id("FAMF");// Feature Configuration ID
		  FeatureConfiguration configuration = configuration_Id.getEntity();
		  String optionValue= commomBusinessComp.getFeatureConfigOptVal(configuration,featConfigOptType.trim());
		  List allOptionValue = new ArrayList();
		  // Replaces the empty list built just above; the trimmed FA type ID is matched against
		  // this result.
		  allOptionValue= commomBusinessComp.getSplitDataToList(optionValue);
		  FieldActivity_DTO fActivity_DTO =  (FieldActivity_DTO) dataElement.getPrimaryRow();	  
		  FieldActivity_Id faId = fActivity_DTO.getId();
		  FieldActivity fieldActivity = (fActivity_DTO.getId()).getEntity();
		  newStatus=fActivity_DTO.getFieldActivityStatus();
		  fieldActivity.getSteps();
		  // Stays FALSE unless the loop visits at least one characteristic, so an activity with no
		  // characteristics gets no MF warning.
		  Bool checkFAStep=Bool.FALSE;


		  // Everything below, including checkMeterId, runs only when the trimmed FA type ID is in
		  // the configured list; other types get no checks from this method.
		  if(allOptionValue.contains(faId.getEntity().getFieldActivityType().getId().getIdValue().trim())){
		  Set<FieldActivityCharacteristic> faCharSet = faId.getEntity().getCharacteristics().asSet();
		  logger.info("*** FieldActivityCharacteristic Set.size = " + faCharSet.size());		 
		  Iterator<FieldActivityCharacteristic> faCharItr = faCharSet.iterator();
		  while(faCharItr.hasNext()){
			  /*
			   *  Cycle through FA Characteristics: LCT, LPT, INTR_CTR and SUM_CTR ratios multiply into the
			   *  numerator, DIAL_CTR and DIAL_PTR give the denominator; a METERID characteristic is validated
			   *  and ends the loop
			   */
			  FieldActivityCharacteristic faChar = faCharItr.next();
			  CharacteristicType characteristicType = faChar.getId().getCharacteristicType();
			  chTypeValue = faChar.getId().getCharacteristicType().getId().getIdValue().trim();
			  logger.info("*** FA CharType = " + chTypeValue);
			  
			  // Always true here, because the enclosing if already tested the same condition, so
			  // checkFAStep becomes TRUE on the first pass.
			  if(allOptionValue.contains(faId.getEntity().getFieldActivityType().getId().getIdValue().trim()))
			  checkFAStep=Bool.TRUE;
			  
			  // An ad hoc value of "*" counts as blank and raises canNotLeaveBlank, as does an
			  // empty predefined value below.
			  if(characteristicType.getCharacteristicType().isAdhocValue()&& faChar.getAdhocCharacteristicValue().trim().equals("*")){						 
					  addError(MessageRepository.canNotLeaveBlank());
					}
			  
			  if(characteristicType.getCharacteristicType().isPredefinedValue()&& faChar.getCharacteristicValue().trim().equals(""))			  
					  addError(MessageRepository.canNotLeaveBlank());
					
				 
			  // Each characteristic other than METERID goes to ratio parsing; METERID is handled
			  // in the else branch.
			  if(!(chTypeValue.equals("METERID"))){
			  charValue2 = faChar.getCharacteristicValue();
			  logger.info("*** FA CharTypeValue = " + charValue2);
			  
			  // Characteristic types outside these six codes do not affect the calculation.
			  if(chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_LCT.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_LPT.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_INTRCTR.toString())
					  ||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_SUMCTR.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_DIALCTR.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_DIALPTR.toString())){
				  
				  	  if(chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_LCT.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_LPT.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_INTRCTR.toString())
							  ||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_SUMCTR.toString())){
						  // Values are written as "a/b" ratios, for example "200/5"; a value with
						  // no slash, such as "1", is taken as a/1.
						  String currentString =charValue2.trim();
						  String[] currentString1 = currentString.split("\\/");
						  List numberList = new ArrayList();
					    // The loop only looks for a non-empty piece; once it finds one it always
					    // parses pieces 0 and 1 and breaks, so it does its work at most once.
					    for (int i=0; i<currentString1.length; i++) {
					    	if(!currentString1[i].equals(""))
					    	{
								  String s1=currentString1[0];
								  String s2=currentString1.length > 1 ? currentString1[1] : "1";
								  // Worked example: "200/5" splits into ["200","5"], giving
								  // 200.000000 divided by 5.000000, which is 40.
								  BigDecimal d1=new BigDecimal(s1.trim()).setScale(6,BigDecimal.ROUND_CEILING);
								  BigDecimal d2=new BigDecimal(s2.trim()).setScale(6,BigDecimal.ROUND_CEILING);
								  numerator2=d1.divide(d2);
								  logger.info(chTypeValue + " :" + numerator2);
								  break;
					    	}
					    	}
					    // Continuing the example, LCT "200/5" and LPT "11000/110" give numerator 1
					    // × 40 × 100 = 4000. The result is kept at six decimal places, rounded
					    // toward positive infinity.
					    numerator=numerator.multiply(numerator2).setScale(6,BigDecimal.ROUND_CEILING);
					    logger.info("numerator:"+numerator);
				  		}
				  		// DIAL_CTR replaces dialCtr rather than multiplying into it, so only the
				  		// last DIAL_CTR seen counts.
				  		if(chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_DIALCTR.toString())){
				  			String currentString =charValue2.trim();
				  			String[] currentString1 = currentString.split("\\/");
				  			List numberList = new ArrayList();
				  			for (int i=0; i<currentString1.length; i++) {
				  				if(!currentString1[i].equals("")){
				  					String s1=currentString1[0];
									String s2=currentString1.length > 1 ? currentString1[1] : "1";
									BigDecimal d1=new BigDecimal(s1.trim()).setScale(6,BigDecimal.ROUND_CEILING);
									BigDecimal d2=new BigDecimal(s2.trim()).setScale(6,BigDecimal.ROUND_CEILING);
									dialCtr=d1.divide(d2);
									break;
				  				}
						    }
				  		}
				  		// DIAL_PTR is parsed the same way into dialPtr, also by replacement.
				  		if(chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_DIALPTR.toString())){
				  			String currentString =charValue2.trim();
				  			String[] currentString1 = currentString.split("\\/");
				  			System.out.println("Length:"+currentString1.length);
				  			List numberList = new ArrayList();
				  			for (int i=0; i<currentString1.length; i++) {
				  				if(!currentString1[i].equals("")){
				  					String s1=currentString1[0];
									String s2=currentString1.length > 1 ? currentString1[1] : "1";
									BigDecimal d1=new BigDecimal(s1.trim()).setScale(6,BigDecimal.ROUND_CEILING);
									BigDecimal d2=new BigDecimal(s2.trim()).setScale(6,BigDecimal.ROUND_CEILING);
									dialPtr=d1.divide(d2);
									break;
				  				}
						    }
				  		}
			  }
			  }	
			  else{
				  
			  // For METERID, the meter ID comes from the characteristic's first foreign key value,
			  // not from its characteristic value.
			  chValue = faChar.getCharacteristicValueForeignKey1();
			  logger.info("*** FA CharTypeValue = " + chValue);
			  meter_Id=new Meter_Id(chValue);
			  faType = fieldActivity.getFieldActivityType().getId().getIdValue().trim();
			  String meterStatus = meter_Id.getEntity().getMeterStatus().getLookupValue().getValueName();
			  
			    // For the MET-INST and MTR_REP types, the meter's status lookup value name must be
			    // ACTIVE.
			    if((faType.equalsIgnoreCase("MET-INST") || faType.equalsIgnoreCase("MTR_REP")) 
			    		&&  !(meterStatus.equalsIgnoreCase("ACTIVE"))){
			    	
			    	addError(MessageRepository.invalid("Meter:Only Active Meter is Allowed"));
			    	
			    }
				 serialNumberValue=meter_Id.getEntity().getSerialNumber();
				 			  
				 PreparedStatement preparedStatement = null;
				 StringBuilder query = new StringBuilder();
				 // Orders location history newest first, so firstRow yields the meter's latest
				 // location event.
				 query.append(" SELECT lochis.LOC_HIST_TYP_FLG ");
				 query.append(" FROM CI_MTR_LOC_HIS lochis ");
				 query.append(" WHERE lochis.MTR_ID=:mtrID ");
				 query.append(" ORDER BY lochis.LOC_DTTM desc");

				  preparedStatement =createPreparedStatement(query.toString());
				  preparedStatement.bindId("mtrID",(StringId)meter_Id);		     
				  
				  SQLResultRow row = preparedStatement.firstRow();
				  
				  
				  // With no history row, the meter passes the location check.
				  if(notNull(row)){		     
				    // For the CTGRYCOR type, only a latest SPIN event is an error; for every other
				    // configured type, a latest SPIN or SPRM event is an error.
				    if ((faId.getEntity().getFieldActivityType()).getId().
				    		getIdValue().trim().equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CATCORR.toString())) 
				    {	if(row.get("LOC_HIST_TYP_FLG").toString().trim().equals("SPIN")){
				    		addError(MessageRepository.meterInstalledValidation());
				    	}
				    }
				    else if
				       (row.get("LOC_HIST_TYP_FLG").toString().trim().equals("SPIN")||row.get("LOC_HIST_TYP_FLG").toString().trim().equals("SPRM")){
				    	   
				    	   addError(MessageRepository.meterInstalledValidation());
				       }
				    
				  }
				 
			  // Ends the characteristic walk at the first METERID, so characteristics the iterator
			  // would return afterwards are never read into the ratios.
			  break;
			  }
		  }
		  logger.info("@@@@@ dialCtr/dialPtr = "+dialCtr+"/"+dialPtr);
		  // Example: DIAL_PTR "1" and DIAL_CTR "1" give a denominator of 1.000000.
		  denominator=dialPtr.multiply(dialCtr).setScale(6,BigDecimal.ROUND_CEILING);		  
		  logger.info("@@@@@ numerator/denominator = "+numerator+"/"+denominator);
		  // Without both dial values there is no MF to show.
		  if(denominator.signum()==0)
			  checkFAStep=Bool.FALSE;
		  // The zero test keeps the division from running on a zero denominator. With numerator
		  // 4000 and denominator 1, the MF is 4000, which the next line rounds half up to two
		  // places as 4000.00.
		  BigDecimal mFvalue = denominator.signum()==0 ? BigDecimal.ZERO : numerator.divide(denominator);		
		  mFvalue=mFvalue.setScale(2,BigDecimal.ROUND_HALF_UP);
		 
		  // The warning appears only when the loop ran and both dial ratios were nonzero.
		  if(checkFAStep.equals(Bool.TRUE))
			  addWarning(MessageRepository.calculatedMF(mFvalue.toString()));
		  
		  // Runs whether or not an MF warning was raised.
		  checkMeterId(faId.getIdValue());
		 
	  }	  
	  }

	  /**
	   * After an existing Field Activity is changed, calculate the MF value and show it as a warning
	   */
	  public void afterChange(DataElement dataElement) {
		  
		  // The steps match afterAdd one for one, so a change to one method usually needs the same
		  // change in the other.
		  logger.info("*** afterChange *** ");
		  String featConfigOptType ="FATY";
		  FeatureConfiguration_Id configuration_Id = new FeatureConfiguration_Id("FAMF");// Feature Configuration ID
		  FeatureConfiguration configuration = configuration_Id.getEntity();
		  String optionValue= commomBusinessComp.getFeatureConfigOptVal(configuration,featConfigOptType.trim());
		  List allOptionValue = new ArrayList();
		  allOptionValue= commomBusinessComp.getSplitDataToList(optionValue);
		  FieldActivity_DTO fActivity_DTO =  (FieldActivity_DTO) dataElement.getPrimaryRow();	  
		  FieldActivity_Id faId = fActivity_DTO.getId();
		  FieldActivity fieldActivity = (fActivity_DTO.getId()).getEntity();
		  newStatus=fActivity_DTO.getFieldActivityStatus();
		  fieldActivity.getSteps();
		  Bool checkFAStep=Bool.FALSE;
		
		// As in afterAdd, nothing below, including checkMeterId, runs unless the trimmed FA type
		// ID is in the FAMF list.
		if(allOptionValue.contains(faId.getEntity().getFieldActivityType().getId().getIdValue().trim())){
		  Set<FieldActivityCharacteristic> faCharSet = faId.getEntity().getCharacteristics().asSet();
		  logger.info("*** FieldActivityCharacteristic Set.size = " + faCharSet.size());		 
		  Iterator<FieldActivityCharacteristic> faCharItr = faCharSet.iterator();
		  while(faCharItr.hasNext()){
			  /*
			   *  Cycle through FA Characteristics: LCT, LPT, INTR_CTR and SUM_CTR ratios multiply into the
			   *  numerator, DIAL_CTR and DIAL_PTR give the denominator; a METERID characteristic is validated
			   *  and ends the loop
			   */
			  FieldActivityCharacteristic faChar = faCharItr.next();
			  CharacteristicType characteristicType = faChar.getId().getCharacteristicType();
			  chTypeValue = faChar.getId().getCharacteristicType().getId().getIdValue().trim();
			  logger.info("*** FA CharType = " + chTypeValue);
			  
			  if(allOptionValue.contains(faId.getEntity().getFieldActivityType().getId().getIdValue().trim()))
			  checkFAStep=Bool.TRUE;
			  
			  // Blank checks: "*" for an ad hoc value and an empty string for a predefined one
			  // both raise canNotLeaveBlank.
			  if(characteristicType.getCharacteristicType().isAdhocValue()&& faChar.getAdhocCharacteristicValue().trim().equals("*")){
					 
					  addError(MessageRepository.canNotLeaveBlank());
					}
			  
			  if(characteristicType.getCharacteristicType().isPredefinedValue()&& faChar.getCharacteristicValue().trim().equals(""))			  
					  addError(MessageRepository.canNotLeaveBlank());
					
				 
			  if(!(chTypeValue.equals("METERID"))){
			  charValue2 = faChar.getCharacteristicValue();
			  logger.info("*** FA CharTypeValue = " + charValue2);
			  if(chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_LCT.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_LPT.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_INTRCTR.toString())
					  ||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_SUMCTR.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_DIALCTR.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_DIALPTR.toString())){
				  
				  	  if(chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_LCT.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_LPT.toString())||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_INTRCTR.toString())
							  ||chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_SUMCTR.toString())){
						  String currentString =charValue2.trim();
						  // Same "a/b" parsing as afterAdd: "11000/110" gives 100, and a bare "1"
						  // is read as 1/1.
						  String[] currentString1 = currentString.split("\\/");
						  logger.info("Length:"+currentString1.length);
						  List numberList = new ArrayList();
					    for (int i=0; i<currentString1.length; i++) {
					    	if(!currentString1[i].equals(""))
					    	{
								  String s1=currentString1[0];
								  String s2=currentString1.length > 1 ? currentString1[1] : "1";
								  BigDecimal d1=new BigDecimal(s1.trim()).setScale(6,BigDecimal.ROUND_CEILING);
								  BigDecimal d2=new BigDecimal(s2.trim()).setScale(6,BigDecimal.ROUND_CEILING);
								  numerator2=d1.divide(d2);							
								  break;
								  
					    	}
					    	}
					    // Each ratio characteristic multiplies into numerator, kept at six decimal
					    // places and rounded toward positive infinity.
					    numerator=numerator.multiply(numerator2).setScale(6,BigDecimal.ROUND_CEILING);
				  		}
				  		if(chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_DIALCTR.toString())){
				  			String currentString =charValue2.trim();
				  			String[] currentString1 = currentString.split("\\/");
				  			logger.info("Length:"+currentString1.length);
				  			List numberList = new ArrayList();
				  			for (int i=0; i<currentString1.length; i++) {
				  				if(!currentString1[i].equals("")){
				  					String s1=currentString1[0];
									String s2=currentString1.length > 1 ? currentString1[1] : "1";
									BigDecimal d1=new BigDecimal(s1.trim()).setScale(6,BigDecimal.ROUND_CEILING);
									BigDecimal d2=new BigDecimal(s2.trim()).setScale(6,BigDecimal.ROUND_CEILING);
									// Replaces dialCtr, so the last DIAL_CTR seen wins.
									dialCtr=d1.divide(d2);
									break;
				  				}
						    }
				  		}
				  		if(chTypeValue.equalsIgnoreCase(CmFieldWorkConstants.FIELD_CHARTYPE_DIALPTR.toString())){
				  			String currentString =charValue2.trim();
				  			String[] currentString1 = currentString.split("\\/");
				  			logger.info("Length:"+currentString1.length);
				  			List numberList = new ArrayList();
				  			for (int i=0; i<currentString1.length; i++) {
				  				if(!currentString1[i].equals("")){
				  					String s1=currentString1[0];
									String s2=currentString1.length > 1 ? currentString1[1] : "1";
									BigDecimal d1=new BigDecimal(s1.trim()).setScale(6,BigDecimal.ROUND_CEILING);
									BigDecimal d2=new BigDecimal(s2.trim()).setScale(6,BigDecimal.ROUND_CEILING);
									dialPtr=d1.divide(d2);
									break;
				  				}
						    }
				  		}
			  }
			  }	
			  else{
				  
			  // The meter ID is taken from the characteristic's first foreign key value.
			  chValue = faChar.getCharacteristicValueForeignKey1();
			  logger.info("*** FA CharTypeValue = " + chValue);
			  meter_Id=new Meter_Id(chValue);
			  faType = fieldActivity.getFieldActivityType().getId().getIdValue().trim();
			  String meterStatus = meter_Id.getEntity().getMeterStatus().getLookupValue().getValueName();
			  
			    if((faType.equalsIgnoreCase("MET-INST") || faType.equalsIgnoreCase("MTR_REP")) 
			    		&&  !(meterStatus.equalsIgnoreCase("ACTIVE"))){
			    	
			    	addError(MessageRepository.invalid("Meter:Only Active Meter is Allowed"));
			    	
			    }
				 serialNumberValue=meter_Id.getEntity().getSerialNumber();
				 PreparedStatement preparedStatement = null;
				 StringBuilder query = new StringBuilder();
				 query.append(" SELECT lochis.LOC_HIST_TYP_FLG ");
				 query.append(" FROM CI_MTR_LOC_HIS lochis ");
				 query.append(" WHERE lochis.MTR_ID=:mtrID ");
				 // Newest location event first, so firstRow gives the latest one.
				 query.append(" ORDER BY lochis.LOC_DTTM desc");

				  preparedStatement =createPreparedStatement(query.toString());
				  preparedStatement.bindId("mtrID",(StringId)meter_Id);		     
				  
				  SQLResultRow row = preparedStatement.firstRow();
				  
				  
				  if(notNull(row)){		     
				    // CTGRYCOR rejects only a latest SPIN event; other configured types reject
				    // SPIN or SPRM.
				    if ((faId.getEntity().getFieldActivityType()).getId().
				    		getIdValue().trim().equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_CATCORR.toString())) 
				    {	
				    	if(row.get("LOC_HIST_TYP_FLG").toString().trim().equals("SPIN")){
				    		addError(MessageRepository.meterInstalledValidation());
				    	}
				    	
				    }
				    else if
				       (row.get("LOC_HIST_TYP_FLG").toString().trim().equals("SPIN") || row.get("LOC_HIST_TYP_FLG").toString().trim().equals("SPRM") ){
				    	   
				    	   addError(MessageRepository.meterInstalledValidation());				    	   
				       }
				    
				  }
				 
			  // The first METERID ends the walk, as in afterAdd.
			  break;
			  }
		  }
		  logger.info("@@@@@ dialCtr/dialPtr = "+dialCtr+"/"+dialPtr);
		  denominator=dialPtr.multiply(dialCtr).setScale(6,BigDecimal.ROUND_CEILING);		  
		  logger.info("@@@@@ numerator/denominator = "+numerator+"/"+denominator);
		  // A zero denominator, caused by a missing or zero dial ratio, suppresses the warning,
		  // and the MF falls back to 0.00.
		  if(denominator.signum()==0)
			  checkFAStep=Bool.FALSE;
		  BigDecimal mFvalue = denominator.signum()==0 ? BigDecimal.ZERO : numerator.divide(denominator);		
		  mFvalue=mFvalue.setScale(2,BigDecimal.ROUND_HALF_UP);
		  if(checkFAStep.equals(Bool.TRUE))
			  addWarning(MessageRepository.calculatedMF(mFvalue.toString()));	
		  
		  // Runs after the MF step, with the activity's own ID.
		  checkMeterId(faId.getIdValue());
		 
	  }	  
	  }
	  
	  /**
	   * Finds open cases that carry a METERID characteristic and belong to the premise of the
	   * given field activity's service point. It adds one warning per case, or a single
	   * noMeterIdFound warning when none match.
	   */
	  private void checkMeterId(String fieldActivityId)
	  {
		  int sizeofRow=0;
		  List<String> caseTypeList=new ArrayList<String>();
		  List<String> caseMeterIdList=new ArrayList<String>();
		  List<String> caseIdList=new ArrayList<String>();
		  
		  StringBuilder sb = new StringBuilder();
		  // The join follows FA to service point, service point to premise, and premise to cases.
		  // Cases are kept only if they are OPEN and hold a METERID characteristic.
		  sb.append("select b.case_id,b.case_type_cd,a.CHAR_VAL_FK1 from ci_case_char a,ci_case b,");
		  sb.append("ci_sp c,  ci_fa d where c.sp_id=d.sp_id  and b.prem_id=c.prem_id  AND a.char_TYPE_CD='METERID' ");
		  sb.append("and a.case_id=b.case_id and b.case_cond_flg='OPEN' and d.fa_id=:faId");
		  
		  try {
			preparedStatement = createPreparedStatement(sb
					.toString());
			

			preparedStatement.bindString("faId", fieldActivityId.trim(), "FA_ID");
			
			preparedStatement.execute();
			// The three lists are filled in the same row order, so index i in each refers to the
			// same case.
			sizeofRow=preparedStatement.list().size();
			for(SQLResultRow resultSet:preparedStatement.list())
			{
				caseTypeList.add(resultSet.getString("CASE_TYPE_CD").trim());
				caseMeterIdList.add(resultSet.getString("CHAR_VAL_FK1").trim());
				caseIdList.add(resultSet.getString("CASE_ID").trim());
			}
		  }
		  catch(Exception e)
		  {
			  // The exception is printed and not rethrown. If it happens before the count is
			  // taken, sizeofRow stays 0 and the no-meter warning follows.
			  e.printStackTrace();
		  }
			  finally
			  {
				// Closes the shared statement field and clears it, so the next call starts from
				// null.
				if (preparedStatement != null) {
					preparedStatement.close();
					preparedStatement = null;
				}
			  }
		  // Zero rows means no open case with a meter ID at the activity's premise.
		  if(sizeofRow==0)
		  {
			  addWarning(MessageRepository.noMeterIdFound());
		  }
		  else if(sizeofRow>=1)
		  {
			  // With N rows, N warnings are added, each carrying that case's ID, meter ID and case
			  // type.
			  for(int i=0;i<sizeofRow;i++)
			  {
				  addWarning(MessageRepository.multipleMeterIdFound(caseIdList.get(i).toString(),caseMeterIdList.get(i).toString(),caseTypeList.get(i).toString()));
			  }
		  }
	  }
	  }
