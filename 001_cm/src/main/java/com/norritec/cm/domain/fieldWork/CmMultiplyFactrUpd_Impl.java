/*
 * Fills in the installation constant on a service point's meter history when a field activity
 * completes. invoke reads the activity's characteristics into fields: METERID picks the meter and
 * its first configuration, and ICTR, IPTR, LCTR and LPTR carry ratio strings of the form
 * numerator/denominator. Only for configuration types HT-TOU and HT-NEW_TOU, with all four ratios
 * present, are the ratios parsed into decimal fields. Then, if a step installs a meter,
 * multiplyingfactor combines those fields into the constant, which is written to the service
 * point's open meter history.
 */
package com.norritec.cm.domain.fieldWork;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristics;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_DTO;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;

public class CmMultiplyFactrUpd_Impl extends CmMultiplyFactrUpd_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot{

	Logger logger=LoggerFactory.getLogger(CmMultiplyFactrUpd_Impl.class);
	ToDoCase todoCase;
	FieldActivity fa;
	FieldActivityCharacteristics faChars;
	ArrayList<FieldActivityCharacteristic> faChars2 = new ArrayList<FieldActivityCharacteristic>();
	Meter_Id mtrId;
	MeterCharacteristic_Id mtrCharId;
	MeterConfiguration mtrConfig = null;
	Item_Id itemId;
	CharacteristicType_Id ICTR_CHR = new CharacteristicType_Id("ICTR");
	CharacteristicType_Id IPTR_CHR = new CharacteristicType_Id("IPTR");
	CharacteristicType_Id LPTR_CHR = new CharacteristicType_Id("LPTR");
	CharacteristicType_Id LCTR_CHR = new CharacteristicType_Id("LCTR");
	/**
	 * Ratio strings start empty, so a missing characteristic counts as blank in the check before
	 * parsing.
	 */
	String ictr = "";
	String iptr = "";
	String lctr = "";
	String lptr = "";
	String[] ictrArray;
	String[] iptrArray;
	String[] lctrArray;
	String[] lptrArray;
	ServicePoint sp;
	/**
	 * Parsed ratio parts: the plain names hold numerators, the names ending in 1 hold
	 * denominators, and installConstant receives the result of multiplyingfactor.
	 */
	BigDecimal intictr,intiptr,intlctr,intlptr,intictr1,intiptr1,intlctr1,intlptr1,installConstant;
	/**
	 * Each ratio as numerator divided by denominator, floored to 3 decimal places;
	 * multiplyingfactor reads these fields.
	 */
	BigDecimal bigictr,bigiptr,biglctr,biglptr;
	
	@Override
	public void setFieldActivity(FieldActivity fieldActivity) {
		this.fa =fieldActivity;

	}
	
	public void setCase(ToDoCase toDoCase){
		this.todoCase = toDoCase;
	}



	@Override
	public void invoke() {
		
		logger.info("FieldActivity:"+fa);
		logger.info("Inside CmMultiplyFactrUpd_Impl class: FieldActivity:"+fa);
		// Characteristics are matched by trimmed type code, ignoring case; if a type appears more
		// than once, the last one read overwrites the earlier value.
		faChars = fa.getCharacteristics();
		Iterator<FieldActivityCharacteristic> itr = faChars.iterator();
		while(itr.hasNext())
		{
			FieldActivityCharacteristic faChar = itr.next();
			String faCharType = faChar.fetchIdCharacteristicType().getId().getIdValue().trim();
			if(faCharType.equalsIgnoreCase("METERID"))
			{
				// The meter id comes from the characteristic's first foreign key value, and the
				// first configuration row found for that meter is kept for the type check below.
				mtrId = new Meter_Id(faChar.getCharacteristicValueForeignKey1());
				Query<MeterConfiguration> mtrConfigQuery=this.createQuery("from MeterConfiguration mtrconf where mtrconf.meter=:mtrid");
				mtrConfigQuery.bindId("mtrid",mtrId);
				mtrConfig=mtrConfigQuery.firstRow();
				if(isNull(mtrId)){
					addError(MessageRepository.meterIdRequired());
				}
	
			}
			if(faCharType.equalsIgnoreCase("ICTR"))
			{
				 ictr = faChar.getSearchCharacteristicValue().trim();
			
				
			}
			if(faCharType.equalsIgnoreCase("IPTR"))
			{
				 iptr = faChar.getSearchCharacteristicValue().trim();
			}
			if(faCharType.equalsIgnoreCase("LPTR"))
			{
				 lptr = faChar.getSearchCharacteristicValue().trim();
				
			}
			if(faCharType.equalsIgnoreCase("LCTR"))
			{
				 lctr = faChar.getSearchCharacteristicValue().trim();
			}
		}
		
		// mtrConfig is set by a METERID characteristic. No configuration (no METERID characteristic,
		// or a meter without one), or any configuration type other than these two, leaves everything
		// unchanged.
		if(notNull(this.mtrConfig)&&(this.mtrConfig.getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("HT-TOU")||this.mtrConfig.getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("HT-NEW_TOU"))){
			// All four ratios must be non-blank; otherwise invalidCharValue is added and nothing
			// is parsed.
			if(!isBlankOrNull(ictr)&&!isBlankOrNull(iptr)&&!isBlankOrNull(lctr)&&!isBlankOrNull(lptr))
			{
				
			// Each value must hold a '/', because index 1 is read below; a value without one
			// throws, and so does non-numeric text.
			ictrArray=ictr.split("/");
			iptrArray=iptr.split("/");
			lctrArray=lctr.split("/");
			lptrArray=lptr.split("/");
			
			
			// ICTR and LCTR numerators and every denominator must be whole numbers for
			// Long.valueOf, while IPTR and LPTR numerators may be decimals and are scaled by 1000.
			// Example: ICTR 100/5, IPTR 11/110, LCTR 200/5 and LPTR 11/110 become 100/5,
			// 11000/110, 200/5 and 11000/110.
			intictr=BigDecimal.valueOf(Long.valueOf(ictrArray[0]));
			intiptr=new BigDecimal(iptrArray[0]).multiply(new BigDecimal("1000.00"));
			intlctr=BigDecimal.valueOf(Long.valueOf(lctrArray[0]));
			intlptr=new BigDecimal(lptrArray[0]).multiply(new BigDecimal("1000.00"));
			intictr1=BigDecimal.valueOf(Long.valueOf(ictrArray[1]));
			intiptr1=BigDecimal.valueOf(Long.valueOf(iptrArray[1]));
			intlctr1=BigDecimal.valueOf(Long.valueOf(lctrArray[1]));
			intlptr1=BigDecimal.valueOf(Long.valueOf(lptrArray[1]));
			 

			 // set the scale to 3 and rounding mode to ROUND_FLOOR
			 bigictr = intictr.divide(intictr1, 3, BigDecimal.ROUND_FLOOR);
			 // A zero denominator makes divide throw; with the example the four ratios come out as
			 // 20.000, 100.000, 40.000 and 100.000.
			 bigiptr = intiptr.divide(intiptr1, 3,BigDecimal.ROUND_FLOOR );
			 biglctr=intlctr.divide(intlctr1, 3,BigDecimal.ROUND_FLOOR );
			 biglptr=intlptr.divide(intlptr1, 3,BigDecimal.ROUND_FLOOR );
			
				 
				 boolean isRemoveMtrStep =false;
				 
			      boolean isInstallMeterStep= false;
			     		  
				// Scans every step; the constant is written only if at least one step installs a
				// meter.
				Iterator iterator = fa.getSteps().asSet().iterator();
				while (iterator.hasNext()) 
				{
					FieldActivityStep faStep = (FieldActivityStep) iterator.next();
					if(faStep.getFaStepTypeAction().isRemoveMeter()){
						isRemoveMtrStep=true;
					}
					if(faStep.getFaStepTypeAction().isInstallMeter()){
						isInstallMeterStep=true;
					}
				
		}
				if(isInstallMeterStep){
					
					// Open history rows are those for the activity's service point with no removal
					// date; when there are several, firstRow takes whichever the query returns
					// first.
					String queryString = "from ServicePointMeterHistory spHist where spHist.servicePoint=:sp and spHist.removalDateTime is null ";
					
					Query<ServicePointMeterHistory> query = createQuery(queryString);
					query.bindId("sp", (StringId)fa.getServicePoint().getId());
					if(query.list().size()>0){
						ServicePointMeterHistory_Id spHistId = query.firstRow().getId();
						spHistId.getEntity().getMeterConfiguration();
						
						installConstant = multiplyingfactor();
						
						// The constant is set on the history's DTO, and the DTO is then passed
						// back to the entity through setDTO.
						ServicePointMeterHistory_DTO servicePointMeterHistoryDto = spHistId.getEntity().getDTO();
						servicePointMeterHistoryDto.setInstallationConstant(installConstant);
						spHistId.getEntity().setDTO(servicePointMeterHistoryDto);
						
						
					}
				}
				}
			else{
				addError(MessageRepository.invalidCharValue());

			}
		}
		
	}
	
	
	
	
	
	/**
	 * Returns (LCTR / ICTR) × (LPTR / IPTR), using the ratios computed in invoke and flooring each
	 * quotient to 3 places. It reads fields that only invoke sets, so calling it earlier fails on
	 * null. With the example, 40/20 = 2.000 and 100/100 = 1.000, giving 2.
	 */
	public BigDecimal multiplyingfactor(){
		
		BigDecimal lctrbyictr = biglctr.divide(bigictr,3,BigDecimal.ROUND_FLOOR);
		BigDecimal lptrbyiptr= biglptr.divide(bigiptr, 3,BigDecimal.ROUND_FLOOR);
		BigDecimal mf=lctrbyictr.multiply(lptrbyiptr);
		return mf;
	}


}
