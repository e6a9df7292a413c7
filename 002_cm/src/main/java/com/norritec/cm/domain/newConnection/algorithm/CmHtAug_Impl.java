package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * Auto-transition algorithm for a case. It reads the augmentation-required characteristic. "N"
 * moves the case to the next-state status. "Y" moves it to the augmentation status only if the
 * voltage and load checks pass.
 */
public class CmHtAug_Impl extends CmHtAug_Gen implements AutoTransitionAlgorithmSpot {
	// * Instance Variables
		
		private static final Logger logger = LoggerFactory.getLogger(CmHtAug_Impl.class);
		ToDoCase toDoCase = null;
		Bool returnStatus = Bool.FALSE;;

		CaseStatus nextCaseStatus;
		String charValue = "";

		
		CaseStatus caseStatus;
		Bool autoTransitFlg;
		String id;
		String volt;
		String apLoad;
		CaseStatus_Id caseStatusId;
		int apl;
		float vol;
		/**
		 * Localized code will set next case status to the appropriate value.
		 * 
		 * @return the next case status
		 */
		public CaseStatus getNextCaseStatus() {
			
			// Stays null unless invoke found the target status for this case type.
			return caseStatus;
		}

		/**
		 * Localized code will set next transition condition to the appropriate value.
		 * 
		 * @return the next transition condition
		 */
		public String getNextTransCondition() {
			// No transition condition is ever supplied.
			return null;
		}

		/**
		 * Localized code will set should auto transition flag.
		 * 
		 * @return the auto transition flag
		 */
		public Bool getShouldAutoTransition() {
			// Null unless invoke resolved a target status, in which case it is TRUE.
			return autoTransitFlg;
		}

		/**
		 * Sets the to-do case.
		 * 
		 * @param newCase the to-do case
		 */
		public void setCase(ToDoCase newCase) {
			toDoCase = newCase;

		}

		/**
		 * Each subclass should perform its code within this method.
		 */
		public void invoke() {
			 
			// A missing characteristic gives an empty string, which skips both branches and leaves
			// the case where it is.
			charValue = getCaseCharVal(getAugmentationRequired(), toDoCase).trim();
			
			
				logger.info("*** Char value ***" + charValue);
				if(!isEmptyOrNull(charValue.trim())){
				
				// Matching ignores case. Any value other than N or Y causes no transition and no
				// error.
				if(charValue.equalsIgnoreCase("N")){
					caseStatus = moveToNextCaseStatus(toDoCase, getNextState().trim());
					logger.info("*** case Status  ***" + caseStatus);					
					if (notNull(caseStatus)) {
						
						autoTransitFlg = Bool.TRUE;
					}
					else {
						
						addError(MessageRepository.invalidEntity("Case Status : "+getNextState().trim()));
															}
					
					
				}
				else if(charValue.equalsIgnoreCase("Y")){
				
				volt = getCaseCharVal(getVoltage(), toDoCase).trim();
				apLoad = getCaseCharVal(getApLoad(), toDoCase).trim();
					
				// Both characteristics must hold numbers. An empty or non-numeric value raises
				// a validation error.
				try {
					apl = Integer.parseInt(apLoad);
					vol = Float.parseFloat(volt);
				} catch (NumberFormatException e) {
					addError(MessageRepository.invalidEntity("Voltage/Load : " + volt + "/" + apLoad));
				}
				
				// The error is raised only when voltage is below the voltage condition and the
				// load is at or under the load condition. With conditions 11 and 100: voltage 6.6
				// and load 80 gives the error; 6.6 and 150 moves on; 11 and 80 moves on.
				if(!(vol >=Float.parseFloat(getVoltCond().trim())) && apl <= Integer.parseInt(getAploadCond().trim()))
				{
					addError(MessageRepository.augmentHt());

					}
				
				else{
					caseStatus = moveToNextCaseStatus(toDoCase, getAugmen().trim());
					logger.info("*** case Status  ***" + caseStatus);					
					if (notNull(caseStatus)) {
						
						autoTransitFlg = Bool.TRUE;
					}
					else {
						
						addError(MessageRepository.invalidEntity("Case Status : "+getAugmen().trim()));
					}
					
				}

			}
		}
		}
			
		
		/**
		 * Localized code will return characteristic value of case Characteristic.
		 * 
		 * @param characteristicType- Characteristic Type to check (Ad-Hoc, Pre-Defined or Foreign Key)
		 * @param toDoCase- the case whose characteristics are searched
		 *                       		
		 * @return characteristic value of the Case Characteristic
		 */
		public String getCaseCharVal(CharacteristicType characteristicType, ToDoCase toDoCase){
			// Stays empty when no characteristic of the given type is on the case. The column read
			// depends on whether the type is ad hoc, predefined or foreign key.
			String charValue = "";
			Set caseCharSet = toDoCase.getCharacteristics().asSet();
			 Iterator caseCharItr = caseCharSet.iterator();
			
			 CaseCharacteristic caseCharacteristic=null;
			 while(caseCharItr.hasNext())
		    {
		        caseCharacteristic = (CaseCharacteristic)caseCharItr.next();
				String charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
				
				
				if(charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim()))
				{
					
					if(characteristicType.getCharacteristicType().isAdhocValue())
					{
						charValue = caseCharacteristic.getAdhocCharacteristicValue();
						
					}
					else if(characteristicType.getCharacteristicType().isPredefinedValue())
					{
						charValue = caseCharacteristic.getCharacteristicValue();
					}
					
					else if(characteristicType.getCharacteristicType().isForeignKeyValue())
					{
						charValue = caseCharacteristic.getCharacteristicValueForeignKey1();
					}
					
					// Only the first match is read. If several characteristics share the type, the
					// set's iteration order decides which one.
					break;
					
				}
			
			}
			return charValue;
		}
		/**
		 * Localized code will return the case status with the given code for the case's case type.
		 * 
		 * @param toDoCase- the case
		 * @param nextCaseStatus- status code to look up
		 *                       		
		 * @return the case status, or null if it does not exist
		 */
		public CaseStatus moveToNextCaseStatus(ToDoCase toDoCase, String nextCaseStatus ){
			CaseStatus_Id caseStatusId = null;
			CaseStatus caseStatus=null;
			// Status codes belong to a case type, so the key pairs the case's current case type
			// with the requested code.
			String caseTypeIdValue = toDoCase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
			CaseType_Id caseType_Id=new CaseType_Id(caseTypeIdValue);
			caseStatusId=new CaseStatus_Id(caseType_Id,nextCaseStatus);
			// An unknown code returns null instead of failing, and the caller raises the error.
			if(notNull(caseStatusId.getEntity()))
			{
				
				caseStatus = caseStatusId.getEntity();
			}
			  
			return caseStatus;
		}
		

}
