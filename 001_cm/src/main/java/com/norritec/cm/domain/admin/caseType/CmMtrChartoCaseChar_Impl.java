/*
 * Copies details of the meter installed at the case's premise onto the case as characteristics
 * when the case enters a status. invoke finds an open service point meter history for the premise
 * and takes its meter, configuration, installation constant and service point. It then branches on
 * the configuration type. HT-TOU copies the meter's ICTR, IPTR, LCTR and LPTR characteristics plus
 * the constant, while SIMKW and KVAHCFG copy only the constant. Each value goes through
 * setMeterChar. setCase must be called before invoke, and the three getters always return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;

/**
*Validate the new CT Details and update the same to case Char
*/

public class CmMtrChartoCaseChar_Impl extends CmMtrChartoCaseChar_Gen     
	implements EnterStatusAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CmMtrChartoCaseChar_Impl.class);
	private ToDoCase todocase = null;
	private Meter_Id mtrId;
	private ServicePoint_Id spId = null;
	private ServicePointMeterHistory_Id spHistId = null;
	private MeterConfiguration_Id mtrConfId = null;
	/**
	 * Stays empty when no open meter history is found, which makes invoke report that a meter id
	 * is required.
	 */
	private String meterId = "";
	private String mtrConfigId = "";
	private String mf = "";
	private String sp_id = "";
	/**
	 * Filled from meter characteristics of the same names; a type the meter lacks keeps the
	 * initial single space.
	 */
	private String ictr = " ", iptr = " ", lctr = " ", lptr = " ";
	

	  /**
	   * No next status is supplied by this algorithm.
	   */
	  @Override
	  public String getNextCaseStatus() {
	    return null;
	  }

	  @Override
	  public String getNextTransCondition() {
	    return null;
	  }

	  /**
	   * Returns null, so this algorithm gives no auto-transition answer.
	   */
	  @Override
	  public Bool getShouldAutoTransition() {
	    return null;
	  }

	  @Override
	  public void setCase(ToDoCase _case) {
	      this.todocase = _case;
	  }

	  @Override
	  public void setCaseOriginalStatus(CaseStatus caseStatus) {
	  }

	@Override
	public void invoke() {
	
	
		// Needs setCase to have been called; the premise comes from the case.
		Premise_Id premId = todocase.getPremiseId().getEntity().getId();
		// currently installed meter configuration of the case premise
		String queryString = "from ServicePointMeterHistory spHist," +
				" MeterConfiguration mtrconf, ServicePoint sp " +
				"where sp.premise =:prem_id "+
				"and sp.id = spHist.servicePoint "+
				"and spHist.meterConfiguration = mtrconf.id " +
				"and spHist.removalDateTime is null ";
				
		Query query = createQuery(queryString);
		query.bindId("prem_id", premId);
		// Only the history id is read back; the removal time is selected just so the rows can be
		// ordered.
		query.addResult("id", "spHist.id");
		query.addResult("removalDtae", "spHist.removalDateTime");
		// Descending by removal time; since the filter keeps only rows with no removal time,
		// several open installations are in no set order and only the first row is used.
		query.orderBy("removalDtae", -1);
		// With no open installation the ids stay empty and the blank check below adds the meter id
		// error.
		if(query.listSize()>0){
			QueryResultRow row = (QueryResultRow) query.firstRow();
			spHistId = (ServicePointMeterHistory_Id) row.get("id");
			mtrConfigId= spHistId.getEntity().getMeterConfiguration().getId().getIdValue().trim();
			meterId= spHistId.getEntity().getMeterConfiguration().getMeter().getId().getIdValue().trim();
			// The installation constant is kept as trimmed text for the OLDMF characteristic.
			mf = spHistId.getEntity().getInstallationConstant().toString().trim();
			sp_id = spHistId.getEntity().getServicePoint().getId().getIdValue().trim();
			spId = new ServicePoint_Id(sp_id);
			
		}
		
		// Built even when the ids are empty; they are resolved to entities only after the blank
		// check below.
		mtrId = new Meter_Id(meterId);
		mtrConfId = new MeterConfiguration_Id(mtrConfigId);
		
		// Raises the error below when either the meter id or the configuration id is blank.
		if(!isBlankOrNull(meterId) && !isBlankOrNull(mtrConfigId) ){
			
			
			
			// Case-insensitive match on the trimmed configuration type id; a type other than
			// HT-TOU, SIMKW or KVAHCFG writes nothing and adds no error.
			if(this.mtrConfId.getEntity().getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("HT-TOU")){
			
				// Each meter characteristic of one of the four types overwrites the matching
				// field, so if a type occurs twice the last one iterated wins.
				Set mtcharSet = this.mtrId.getEntity().getCharacteristics().asSet();
				Iterator caseIterator = mtcharSet.iterator();
				while(caseIterator.hasNext()) {
				MeterCharacteristic mtchar = (MeterCharacteristic)caseIterator.next();
				 String caseChar = mtchar.fetchIdCharacteristicType().getId().getIdValue().trim();
				   if(caseChar.equals("LCTR")){
					   lctr = mtchar.getCharacteristicValue();
				   } else if(caseChar.equals("LPTR")){
					   lptr = mtchar.getCharacteristicValue();
				   }  else if (caseChar.equals("ICTR")){
					   ictr = mtchar.getCharacteristicValue();
				   } else if (caseChar.equals("IPTR")){
					   iptr = mtchar.getCharacteristicValue();
				   }
				}
				
				
				
		
				// All four values and the installation constant must be non-blank; otherwise
				// nothing is written and one error is added.
				if(!isBlankOrNull(ictr) && !isBlankOrNull(iptr) && !isBlankOrNull(lctr) && !isBlankOrNull(lptr) && !isBlankOrNull(mf)){
				// update case charcters for HT-TOU
					this.setMeterChar("ICTR",ictr);
					this.setMeterChar("IPTR",iptr);
					this.setMeterChar("LCTR",lctr);
					this.setMeterChar("LPTR",lptr);
					this.setMeterChar("OLDMF",mf);
				}else
				{
					this.addError(MessageRepository.invalidCharValue());
					logger.error("invalidCharValue.................");
				}
				
			} else if(this.mtrConfId.getEntity().getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("SIMKW") ||
					this.mtrConfId.getEntity().getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("KVAHCFG")){
				// update case characters for other than HT-TOU
				
				System.out.println("MF value >>>>>>> "+ mf);
					// Only the installation constant is written here, with no blank check like the
					// HT-TOU branch has.
					this.setMeterChar("OLDMF",mf);
				
			}
		}else {
			this.addError(MessageRepository.meterIdRequired());
		}
								
	
		
	}

	/**
	 * Adds one case characteristic. OLDMF and NEWMF take free-text values, and every other type
	 * takes a value from the type's valid list. A characteristic the case already holds is kept.
	 * Any exception is printed and rethrown, so invoke stops with that error.
	 */
	void setMeterChar(String charType, String value){
		CaseCharacteristic_Id cseCharId;
		CaseCharacteristic_DTO cseCharDto;
		 try{
			 // The key uses sequence zero, so this method stores at most one characteristic of
			 // each type per case.
			 CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charType);
			 cseCharId = new CaseCharacteristic_Id(characteristicType_Id,
					 					todocase.getId(), BigInteger.ZERO);
			 // Because an existing key returns at once, running invoke twice leaves the OLDMF
			 // value from the first run.
			 if(notNull(cseCharId.getEntity())) return;
			 	cseCharDto = new CaseCharacteristic_DTO();
		        cseCharDto.setId(cseCharId);		        
		       
		        if(characteristicType_Id.getIdValue().trim().equalsIgnoreCase("OLDMF")){
			        cseCharDto.setAdhocCharacteristicValue(value);
			      
			      } else if(characteristicType_Id.getIdValue().trim().equalsIgnoreCase("NEWMF")){
			        cseCharDto.setAdhocCharacteristicValue(value);
			            
			      } else {
			    	  cseCharDto.setCharacteristicValue(value);
			      }
			              // Inserts the characteristic built from the DTO.
			              cseCharDto.newEntity();
	        }catch(Exception ex){
	        	ex.printStackTrace();
	        	// Checked exceptions are wrapped so the method needs no throws clause.
	        	if(ex instanceof RuntimeException) throw (RuntimeException) ex;
	        	throw new RuntimeException(ex);
	        }
	}
	
}
