/*
 * Sets the installation constant (multiplying factor) of a premise's active service point meter
 * history when a case enters a status. invoke runs getValuesFromCaseChars, which queries for the
 * first meter history with no removal date whose configuration type is not OA_HT_TOU or
 * OA_KVAHCFG, and stores its ids in fields. For configuration types other than HT-TOU and
 * HT-NEW_TOU, the factor comes from the case's NEWMF characteristic. For those two types,
 * calculateNewMultiplyingFactorValue and calculateMf compute it from the ICTR, IPTR, LCTR and LPTR
 * ratio strings. postMF writes the factor back and, for the HT types, calls postMeterChars to
 * store the four ratios on the meter; all steps share state through instance fields, so setCase
 * must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_DTO;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Instance fields carry data between the methods: getValuesFromCaseChars fills spHistId, mtrId,
 * mtrConfId, mf and the ratio strings, and later methods read them without querying again.
 */
public class CmMFUpdate_Impl extends CmMFUpdate_Gen implements EnterStatusAlgorithmSpot{
	Logger logger = LoggerFactory.getLogger(CmMFUpdate_Impl.class);
	Premise_Id premId = null;
	ToDoCase todocase = null;
	
	MeterConfiguration mtrConfig = null;
	Meter_Id mtrId;
	
	MeterConfiguration_Id mtrConfId = null;
	
	String meterId;
	String firstRow;
	String mtrConfigId = "";
	ServicePointMeterHistory_Id spHistId = null;
	CharacteristicType_Id cType = null;
	
	MeterCharacteristic_DTO mtrCharDto = null;
	MeterCharacteristic_DTO mtrCharDto2 = null;
	
	/**
	 * Characteristic types under which postMF writes the matching ratio strings onto the meter for
	 * HT configurations.
	 */
	CharacteristicType_Id ICTR_CHR = new CharacteristicType_Id("ICTR");
	CharacteristicType_Id IPTR_CHR = new CharacteristicType_Id("IPTR");
	CharacteristicType_Id LPTR_CHR = new CharacteristicType_Id("LPTR");
	CharacteristicType_Id LCTR_CHR = new CharacteristicType_Id("LCTR");
	CharacteristicType_Id MF_CHR = new CharacteristicType_Id("MF");

	String ictr = "";
	String iptr = "";
	String lctr = "";
	String lptr = "";
	String mf = "";
	String sp_id = "";
	String newmf = "";
	
	BigDecimal minMfVal = new BigDecimal("1");
	ServicePoint_Id spId = null;
	MeterCharacteristic_DTO mtrChar_Dto = null;
	MeterCharacteristic_Id mtrCharId = null;
	
	String[] ictrArray;
	String[] iptrArray;
	String[] lctrArray;
	String[] lptrArray;
	
	
	ServicePoint sp;
	
	BigDecimal mFactor = BigDecimal.ONE;
	BigDecimal intictr ; BigDecimal intiptr; Date effectiveDtm = null; BigDecimal intlctr ; BigDecimal intlptr; 
	BigDecimal intictr1 ; BigDecimal intiptr1;	BigDecimal intlctr1 ; BigDecimal intlptr1;
	
	/**
	 * Starts at 1 and is replaced by the parsed NEWMF value or by calculateMf before postMF writes
	 * it to the meter history.
	 */
	BigDecimal installConstant = BigDecimal.ONE;
	BigDecimal bigictr; BigDecimal bigiptr; BigDecimal biglctr; BigDecimal biglptr;
	BigDecimal lctrbyictr; BigDecimal lptrbyiptr;

	/**
	 * The spot supplies no next status, transition condition or auto-transition flag, because all
	 * three getters return null.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}
	@Override
	public String getNextTransCondition() {
		return null;
	}
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}
	@Override
	public void setCase(ToDoCase toDoCase) {
		// Must be called before invoke, since getValuesFromCaseChars reads the premise and the
		// characteristics from this case.
		todocase = toDoCase;
	}
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}
	@Override
	public void invoke() {
		getValuesFromCaseChars();
	}
	@Override
	public void getValuesFromCaseChars() {
		
		// The local premId shadows the field of the same name, and only the local is bound to the
		// query.
		Premise_Id premId = todocase.getPremiseId().getEntity().getId();
		
		//code to get installConstant value from SPMHIST
		String queryString = "from ServicePointMeterHistory spHist, MeterConfiguration mtrconf, ServicePoint sp where sp.premise =:prem_id and sp.id = spHist.servicePoint and spHist.meterConfiguration = mtrconf.id and spHist.removalDateTime is null ";
			// Joins each service point of the premise to its meter histories and their
			// configuration, keeping only histories that have no removal date.
			Query<QueryResultRow> query = this.createQuery(queryString);
	
			query.bindId("prem_id", premId);
			query.addResult("id", "spHist.id");
			query.addResult("removalDtae", "spHist.removalDateTime");
			// -1 sorts descending, but the filter keeps only null removal dates, so the sort key
			// is the same for every row and does not decide which row comes first.
			query.orderBy("removalDtae", -1);
		
			if(query.listSize() > 0) {
				
				List<QueryResultRow> sqlrow = query.list();
				
				
				// The first row whose configuration type is neither OA_HT_TOU nor OA_KVAHCFG
				// supplies the meter, the configuration, the current installation constant (kept
				// as text in mf) and the service point, and later rows are ignored. If every row
				// is skipped, spHistId still holds the last row's id while meterId and mtrConfigId
				// keep their previous values.
				for (QueryResultRow sqllist1 : sqlrow) {
					
					spHistId = (ServicePointMeterHistory_Id) sqllist1.get("id");
					
					if(spHistId.getEntity().getMeterConfiguration().getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("OA_HT_TOU") || spHistId.getEntity().getMeterConfiguration().getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("OA_KVAHCFG"))
						continue;
					else
					{
						mtrConfig =	spHistId.getEntity().getMeterConfiguration();
						//get meterConfiguration value to get meter id associated to meter configuration
						mtrConfigId = spHistId.getEntity().getMeterConfiguration().getId().getIdValue().trim();
						meterId = spHistId.getEntity().getMeterConfiguration().getMeter().getId().getIdValue().trim();
						mf = spHistId.getEntity().getInstallationConstant().toString().trim();
						sp_id = spHistId.getEntity().getServicePoint().getId().getIdValue().trim();
						spId = new ServicePoint_Id(sp_id);
						break;
					}
				}
			}

			// The meter and configuration ids are rebuilt from the captured strings, and postMF
			// and postMeterChars read them later.
			mtrId = new Meter_Id(meterId);
			mtrConfId = new MeterConfiguration_Id(mtrConfigId);
			
			
			
			if(!isNull(mtrId) && !isNull(mtrConfId))
			{
				
				// HT-TOU and HT-NEW_TOU configurations derive the factor from the four transformer
				// ratios, while every other type takes it directly from the NEWMF case
				// characteristic.
				if(!(mtrConfId.getEntity().getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("HT-TOU") 
						|| mtrConfId.getEntity().getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("HT-NEW_TOU")))
				{
					// Stays true when the case has no NEWMF characteristic, which then adds
					// invalidCharNewMFValu below.
					boolean isNewMf = true;
					// Get the values of the characteristic types attached to the case.
					Set caseCharSet = todocase.getCharacteristics().asSet(); 
					
						
						Iterator caseIterator = caseCharSet.iterator();
						

							while (caseIterator.hasNext()) {
								CaseCharacteristic caseCharacteristic = (CaseCharacteristic)caseIterator.next();
								String caseChar = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
							
								logger.info(new StringBuilder("MF char type: ").append(caseChar).append("value >>>>>>> ").append(mf).toString());
								
								if(caseChar.equals("NEWMF"))
								{
									isNewMf = false;
									newmf= caseCharacteristic.getSearchCharacteristicValue();
									logger.info("---newmf------");
									logger.info(newmf);
									// NEWMF is parsed through a double, and text that Double
									// cannot parse throws NumberFormatException here. Example:
									// "0.5" gives 0.5, which compares below 1 and adds
									// invalidCharNewMF.
									installConstant = BigDecimal.valueOf(Double.valueOf(newmf));
									
									int iscompare = installConstant.compareTo((BigDecimal.valueOf(Double.valueOf(1))));
									
									if(!isBlankOrNull(newmf) && notNull(installConstant) && iscompare<0)
											{
												/*send error when new mf is less than 1*/
												addError(MessageRepository.invalidCharNewMF());
											}
								}					
							}
					if(isNewMf)
						addError(MessageRepository.invalidCharNewMFValu());
							// postMF runs whether or not NEWMF was found, since the if above
							// guards only the addError line.
							postMF();
				}
				else
				{
					// Get the values of the characteristic types attached to the case.
					Set caseCharSet = todocase.getCharacteristics().asSet(); 
					
						
						Iterator caseIterator = caseCharSet.iterator();
						

							// Collects the four ratio strings, and if a code appears more than
							// once, the last one iterated wins.
							while (caseIterator.hasNext()) {
								CaseCharacteristic caseCharacteristic = (CaseCharacteristic)caseIterator.next();
								String caseChar = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
							
								if(caseChar.equals("LCTR"))
								{
									lctr= caseCharacteristic.getCharacteristicValue();						
								}
								else if(caseChar.equals("LPTR"))
								{
									lptr= caseCharacteristic.getCharacteristicValue();						
								}
								else if(caseChar.equals("ICTR"))
								{
									ictr= caseCharacteristic.getCharacteristicValue();						
								}
								else if(caseChar.equals("IPTR"))
								{
									iptr= caseCharacteristic.getCharacteristicValue();						
								}						
							}
					
					// All four ratios are needed. If one is missing, invalidCharValue is added and
					// postMF is not called.
					if(!isBlankOrNull(ictr) && !isBlankOrNull(iptr) && !isBlankOrNull(lctr) && !isBlankOrNull(lptr)){
						calculateNewMultiplyingFactorValue();
					}
					else{
						//error to user if any of the above characteristics are not entered
						addError(MessageRepository.invalidCharValue());
					}	
				}
					
				}
			else{
				addError(MessageRepository.meterIdRequired());
			}
		
	}

	@Override
	public void calculateNewMultiplyingFactorValue(){
		
		
						
			if(!isBlankOrNull(ictr) && !isBlankOrNull(iptr) && !isBlankOrNull(lctr) && !isBlankOrNull(lptr)){
					
				// Each ratio must read "number/number": a value without a slash fails on index 1,
				// and only the part after the slash is trimmed before parsing.
				ictrArray = ictr.split("/");
				iptrArray = iptr.split("/");
				lctrArray = lctr.split("/");
				lptrArray = lptr.split("/");

				// IPTR and LPTR numerators are scaled by 1000 and the CT numerators are not. The
				// 1000 cancels in lptrbyiptr except for its effect on the 3-decimal floor
				// rounding.
				intictr =BigDecimal.valueOf(Long.valueOf(ictrArray[0])); intiptr = new BigDecimal(iptrArray[0]).multiply(new BigDecimal("1000.00")); 
				intlctr =  BigDecimal.valueOf(Long.valueOf(lctrArray[0])) ; intlptr =  new BigDecimal(lptrArray[0]).multiply(new BigDecimal("1000.00")) ;
				intictr1 =  BigDecimal.valueOf(Long.valueOf(ictrArray[1].trim())); 
				intiptr1 =  BigDecimal.valueOf(Long.valueOf(iptrArray[1].trim())); 
				intlctr1 =  BigDecimal.valueOf(Long.valueOf(lctrArray[1].trim())); 
				intlptr1 =  BigDecimal.valueOf(Long.valueOf(lptrArray[1].trim())); 

				// Each ratio is floored to 3 decimals, and a zero denominator makes divide throw.
				// Example: ICTR 100/5, IPTR 11/110, LCTR 200/5 and LPTR 11/110 give 20.000,
				// 100.000, 40.000 and 100.000.
				bigictr = intictr.divide(intictr1,3, BigDecimal.ROUND_FLOOR); bigiptr=intiptr.divide(intiptr1,3,BigDecimal.ROUND_FLOOR); biglctr=intlctr.divide(intlctr1,3,BigDecimal.ROUND_FLOOR); biglptr=intlptr.divide(intlptr1,3,BigDecimal.ROUND_FLOOR);
					
				installConstant = calculateMf();
				// A factor below 1 adds hvMFErrorMsg, but postMF is still called afterwards.
				if(installConstant.compareTo(new BigDecimal("1.0")) < 0)
					addError(MessageRepository.hvMFErrorMsg());
				postMF();
			}
			else{
				//error to user if any of the above characteristics are not entered
				addError(MessageRepository.invalidCharValue());
						
			}
	}

	@Override
	public BigDecimal calculateMf() {
		
		// The factor is (LCTR ratio / ICTR ratio) × (LPTR ratio / IPTR ratio), with each quotient
		// floored to 3 decimals. With the ratios above, 40/20 = 2.000 and 100/100 = 1.000, so the
		// factor is 2.
		lctrbyictr = biglctr.divide(bigictr,3, BigDecimal.ROUND_FLOOR);
		lptrbyiptr =biglptr.divide(bigiptr, 3, BigDecimal.ROUND_FLOOR);
		
		mFactor= lctrbyictr.multiply(lptrbyiptr);

		return mFactor;
	}

	@Override
	public void postMF() {
		try{
		// The first branch writes installConstant, whether it came from NEWMF or from calculateMf.
		// The newmf branch parses the NEWMF text again and is reached only when mf fails notNull.
		if(notNull(mtrId.getEntity()) && notNull(mf)){
			ServicePointMeterHistory_DTO servicePointMeterHistoryDto = spHistId.getEntity().getDTO();
			servicePointMeterHistoryDto.setInstallationConstant(installConstant);
			// Setting the changed DTO back on the entity applies the new constant to the meter
			// history row captured by getValuesFromCaseChars.
			spHistId.getEntity().setDTO(servicePointMeterHistoryDto);		
		
		}
		else if(notNull(mtrId.getEntity()) && notNull(newmf))
		{
			ServicePointMeterHistory_DTO servicePointMeterHistoryDto = spHistId.getEntity().getDTO();
			servicePointMeterHistoryDto.setInstallationConstant(BigDecimal.valueOf(Double.valueOf(newmf)));
			spHistId.getEntity().setDTO(servicePointMeterHistoryDto);
		}
		else {
			addError(MessageRepository.meterIdRequired());
		}
		}
		catch(Exception ex) {
			// Any exception from the update is printed and swallowed, so the meter characteristics
			// below are still posted.
			ex.printStackTrace();
		}
		
		// Only HT-TOU and HT-NEW_TOU configurations get the four ratio strings copied onto the
		// meter, each under its own characteristic type.
		if((mtrConfId.getEntity().getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("HT-TOU") 
				|| mtrConfId.getEntity().getMeterConfigurationType().getId().getIdValue().trim().equalsIgnoreCase("HT-NEW_TOU")) ) 
		{
			
			postMeterChars(ICTR_CHR,ictr);
			postMeterChars(IPTR_CHR,iptr);
			postMeterChars(LCTR_CHR,lctr);
			postMeterChars(LPTR_CHR,lptr);			
		}
		
	}

	@Override
	public void postMeterChars(CharacteristicType_Id cType, String cVal) {
			try{
				
					MeterCharacteristic mtrChar = mtrId.getEntity().getEffectiveCharacteristic(cType.getEntity());
					
					if(notNull(mtrChar))
						mtrCharDto2 = mtrChar.getDTO();
						
				
					try{
						if(notNull(mtrId.getEntity())) {

							Iterator mtrItr = mtrId.getEntity().getCharacteristics().iterator();

							//Get Collection of characteristics and retrieve each char based on char type
							logger.info(new StringBuilder(" Total no of chars in a meter chars list is : ").append(mtrId.getEntity().getCharacteristics().size()).toString());

							// Reset before each search because effectiveDtm is a field and would
							// otherwise keep the date found for the previous characteristic type.
							effectiveDtm = null;
							// Takes the effective date of the first characteristic of this type in
							// the collection's iteration order.
							while(mtrItr.hasNext()){
								MeterCharacteristic mtrCharEnty =(MeterCharacteristic) mtrItr.next();

								if((cType.getIdValue().trim()).equalsIgnoreCase(mtrCharEnty.fetchIdCharacteristicType().getId().getIdValue().trim()))
								{
									effectiveDtm =  mtrCharEnty.fetchIdEffectiveDate();

									break;
								}
							}
					
						
						// With no existing characteristic of this type, a new one is created,
						// effective on the system date, holding the untrimmed value. Otherwise the
						// matching row is updated in place with the trimmed value, so no new dated
						// row is added.
						if(isNull(effectiveDtm)){
							mtrCharId = new MeterCharacteristic_Id(mtrId, cType, getSystemDateTime().getDate());
							mtrCharDto = new MeterCharacteristic_DTO();
							mtrCharDto.setId((EntityId)mtrCharId);

							mtrCharDto.setCharacteristicValue(cVal);
							mtrCharDto.newEntity();
						}
						
						
						else{
							mtrCharId = new MeterCharacteristic_Id(mtrId, cType, effectiveDtm);
							mtrCharDto2 = mtrCharId.getEntity().getDTO();
							mtrCharDto2.setCharacteristicValue(cVal.trim());		
							mtrCharId.getEntity().setDTO(mtrCharDto2);

						}	
					
						}else {
							addError(MessageRepository.meterIdRequired());
						}

					}
					catch(Exception ep){
						ep.printStackTrace();
						logger.error(ep);
					}
			}
		
		catch(Exception e){
			e.printStackTrace();
		}
		}
		
}// EOF
