/*
 * Adds validation to field activity maintenance through the add and change events of a generated
 * parent class. On add, it warns for certain activity types and gives an error when an activity
 * whose type id contains MMRMD has a blank description. On change, it first checks the service
 * point's sanction load against the user's group authorization levels and repeats the type
 * warning. Then, when a step installs a meter and the new status is not canceled, it validates the
 * meter, the modem item, their types, the meter configuration and conflicts with pending
 * activities, all read from the activity's characteristics. Messages come from MessageRepository,
 * and each hook ends by calling the parent's hook.
 */
package com.norritec.cm.domain.fieldWork;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.applicationService.ApplicationService_Id;
import com.norritec.base.domain.security.securityType.SecurityType;
import com.norritec.base.domain.security.userGroup.UserGroup;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.FieldActivityStepTypeActionLookup;
import com.norritec.ccb.api.lookup.ItemStatusLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldServiceClass.entity.FieldServiceClass;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointTypeItemType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointTypeItemTypes;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointTypeMeterType;
import com.norritec.ccb.domain.admin.servicePointType.entity.ServicePointTypeMeterTypes;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantities;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristics;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivitySteps;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_DTO;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateScheduleMeterConfigurationType;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The hooks share state through instance fields. afterAdd and afterChange store the activity and
 * its type, and checkValidationRules reads the activity and fills the meter, item and flag fields
 * before it uses them.
 */
public class CmFieldActivityMaintExt extends
		CmFieldActivityMaintExt_Gen {

	/** The fieldServiceClass */
	FieldServiceClass fieldServiceClass;

	/** The user group */
	UserGroup userGroup;

	/** The user group user */
	UserGroupUser userGroupUser;

	/** The SecurityType */
	SecurityType securityType;

	/** The service agreement */
	ServiceAgreement serviceAgreement;

	/** The sanctionLoad */
	BigDecimal sanctionLoad;

	/**
	 * Entity behind the primary row, set at the start of afterAdd and afterChange.
	 * checkValidationRules uses its id to read characteristics and to leave this activity out of
	 * the pending-activity searches.
	 */
	private FieldActivity fieldActivity;
	
	/**
	 * Service point of the changed activity, passed to checkValidationRules for its type and its
	 * linked agreements.
	 */
	private ServicePoint servicePoint;
	
	/**
	 * Premise resolved in afterChange from the PREM_ID field of the data element.
	 */
	private Premise premise;
	
	/**
	 * Status carried by the changed row; when it is CANCELED, the install-meter rules are skipped.
	 */
	private FieldActivityStatusLookup newStatus;
	
	/**
	 * Characteristics of the changed activity, handed to checkValidationRules, which scans them
	 * for the ITEMID used in the equipment check.
	 */
	private FieldActivityCharacteristics fieldActivityCharacteristics;
	
	/**
	 * Trimmed CHAR_VAL_FK1 of the ITEMID characteristic row; it stays null when no such row is
	 * read.
	 */
	String itemIdG = null;
	
	/**
	 * Trimmed CHAR_VAL_FK1 of the METERID characteristic row, used to load the meter.
	 */
	String meterIdG = null;
	
	/**
	 * Trimmed CHAR_VAL of the AMRMETER characteristic; the value Y, in any case, marks the modem
	 * item as required.
	 */
	String amrMeterG=null;

	/**
	 * Trimmed type id of the current activity, checked by fieldActivityTypeValidation.
	 */
	String fieldActivityType;

	Logger logger = LoggerFactory.getLogger(CmFieldActivityMaintExt.class);
	
	
	

	/**
	 * Like the other overrides with no extra code, this passes the event straight to the generated
	 * parent.
	 */
	@Override
	public void aboutToChange(DataElement dataElement) {
		super.aboutToChange(dataElement);
	}

	@Override
	public void aboutToDelete(DataElement dataElement) {
		super.aboutToDelete(dataElement);
	}

	@Override
	public void aboutToDeleteElement(String elementName,
			DataElement dataElement, EntityId entityId) {
		super.aboutToDeleteElement(elementName, dataElement, entityId);
	}

	/**
	 * Runs after an activity is added: it reads the entity and type from the primary row, gives
	 * the type warning, and then requires a description for MMRMD types before calling the parent.
	 */
	@Override
	public void afterAdd(DataElement dataElement) {
		
		logger.info("Inside afterAdd");
		
		// [Custom]: Checks if the comment is blank throws an error
		FieldActivity_DTO faDto = (FieldActivity_DTO)dataElement.getPrimaryRow();
		fieldActivity = faDto.getEntity();
		fieldActivityType = fieldActivity.getFieldActivityType().getId().getIdValue().trim();
		
		// Checks field Activity Type throws warning
		fieldActivityTypeValidation(fieldActivityType);
		
		if(fieldActivity!=null && fieldActivity.getFieldActivityType()!=null && fieldActivity.getFieldActivityType().getId()!=null){
			String faId =fieldActivity.getFieldActivityType().getId().getIdValue().trim();
			// Because contains is used, any type id with MMRMD in it matches, such as MMRMD25. The
			// error needs a description that is non-null and trims to empty, so "  " fails while a
			// null description passes.
			if((faId.contains("MMRMD") || faId.contains("MMRMD25") || faId.contains("MMRMD50") ) && fieldActivity.getLongDescription()!=null && fieldActivity.getLongDescription().trim().equalsIgnoreCase("")){
				logger.error("Comment cannot be empty.");
				addError(MessageRepository.fieldDescCheck());
				logger.error("Comment is mandatory");
			}	
		}
		super.afterAdd(dataElement);
	}

	@Override
	public void afterAddElement(String elementName,
			DataElement dataElement, BusinessEntity businessEntity) {
		super.afterAddElement(elementName, dataElement, businessEntity);
	}

	/**
	 * Runs after an activity changes. The sanction load is checked on every change, before the
	 * steps or the status are looked at.
	 */
	@Override
	public void afterChange(DataElement dataElement) {
		logger.info("Inside after Change");
		FieldActivity_DTO faDto = (FieldActivity_DTO)dataElement.getPrimaryRow();
		newStatus = faDto.getFieldActivityStatus();
		fieldActivity = faDto.getEntity();
		
		// Checks the sanction load against the user groups' authorization levels
		validateSanctionLoad(fieldActivity);
		
		fieldActivityType = fieldActivity.getFieldActivityType().getId().getIdValue().trim();
		
		// Checks field Activity Type throws warning
		fieldActivityTypeValidation(fieldActivityType);
		
		servicePoint = faDto.getServicePointId().getEntity();
		// The premise id is read as a string field named PREM_ID from the data element, not from
		// the DTO.
		premise = new Premise_Id(dataElement.get(new StringField("PREM_ID"))).getEntity();
		fieldActivityCharacteristics = fieldActivity.getCharacteristics();
		FieldActivitySteps faSteps = fieldActivity.getSteps();
		// Becomes TRUE when any step's action is INSTALL_METER. The loop visits every step with no
		// early exit, and an activity with no steps keeps FALSE.
		Bool checkFAStep = Bool.FALSE;
		Iterator<FieldActivityStep> faStepItr = faSteps.iterator();
		while(faStepItr.hasNext()){
			FieldActivityStep faStep = faStepItr.next();
			if(faStep.getFaStepTypeAction().equals(FieldActivityStepTypeActionLookup.constants.INSTALL_METER)){
				checkFAStep = Bool.TRUE;
			}
				
		}
		
		// Install-meter rules run only for activities with such a step and a new status other than
		// CANCELED; every other status is validated.
		if(checkFAStep.equals(Bool.TRUE)){
			 if(!newStatus.equals(FieldActivityStatusLookup.constants.CANCELED)){
				 checkValidationRules(servicePoint,fieldActivityCharacteristics);
			 }
		}
		super.afterChange(dataElement);
	}
	/**
	 * Becomes TRUE once an AMRMETER characteristic with value Y is read; it then demands an active
	 * modem item of an allowed type.
	 */
	private Bool isItemOptional = Bool.FALSE;
	/**
	 * Set TRUE when the meter's type is among the service point type's meter types.
	 */
	private Bool checkMtrTypeSpType = Bool.FALSE;
	/**
	 * Set TRUE when the item's type is among the service point type's item types.
	 */
	private Bool checkItemTypeSpType = Bool.FALSE;
	/**
	 * Set TRUE when a METERID characteristic row exists for the activity.
	 */
	Bool meterAvailable = Bool.FALSE;
	


		/**
		 * Validates a meter installation in this order: characteristic values, meter status, item
		 * presence and status, and the service point's meter and item types. It then checks the
		 * latest meter configuration against the rate schedules of linked agreements, meters or
		 * items already on other pending activities, and items still installed on another meter.
		 */
		private void checkValidationRules(ServicePoint sp,
				FieldActivityCharacteristics facs) {
			Meter_Id meterId = new Meter_Id("");
			Item_Id  itemId = new Item_Id("");
			StringBuilder getFACharStr = new StringBuilder();
			// Reads the three characteristic types from CI_FA_CHAR for this activity, whose id is
			// appended into the SQL text. Meter and item ids come from CHAR_VAL_FK1 and the AMR
			// flag from CHAR_VAL.
			getFACharStr.append(" SELECT CHAR_TYPE_CD , CHAR_VAL , CHAR_VAL_FK1  FROM CI_FA_CHAR where CHAR_TYPE_CD IN ('METERID' , 'ITEMID' , 'AMRMETER') ");
			getFACharStr.append(new StringBuilder(" AND FA_ID='")
							.append(fieldActivity.getId().getIdValue().trim())
							.append("'").toString());
			PreparedStatement preparedStatement = createPreparedStatement(getFACharStr.toString());
			List<SQLResultRow> rows = preparedStatement.list();
			if(rows.size()>0){
				// When several rows share a type, the last row read wins, because each one
				// overwrites the field.
				for (SQLResultRow seqrow : rows) {
					String charType = seqrow.getString("CHAR_TYPE_CD").trim();
					if (charType.equalsIgnoreCase("METERID")) {
						meterAvailable=Bool.TRUE;
						meterIdG = seqrow.getString("CHAR_VAL_FK1").trim();
					}else if (charType.equalsIgnoreCase("ITEMID")) {
						itemIdG = seqrow.getString("CHAR_VAL_FK1").trim();
					}else if(charType.equalsIgnoreCase("AMRMETER")){
						amrMeterG = seqrow.getString("CHAR_VAL").trim();
						if(amrMeterG.equalsIgnoreCase("Y"))
							isItemOptional = Bool.TRUE;
					}
				}//for
			}//if row>0
			// A missing METERID row is an error. When the row is present, the meter must exist and
			// have ACTIVE status, and a meter id that does not resolve is reported by its value.
			if(meterAvailable.equals(Bool.FALSE)){
				logger.info("Meter not provided FieldActivity");
				addError(MessageRepository.fieldActivtiyMeterCheck());
			}else{
					meterId = new Meter_Id(meterIdG);
					Meter mtr = meterId.getEntity();
						if(notNull(mtr)){
							if(!mtr.getMeterStatus().equals(MeterStatusLookup.constants.ACTIVE)){
								logger.info("Meter is INACTIVE");
								addError(MessageRepository.meterInactive());
							}else
								logger.info("<<<<<<<<<<<<Meter Active>>>>>>>>>>>");
						}else{
							addError(MessageRepository.InvalidMeterId(meterIdG));
						}
			}
			// With AMRMETER = Y, the ITEMID must resolve to an item with ACTIVE status. Otherwise
			// any item that resolves is rejected with itemNotRequired, both as a warning and as an
			// error.
			if(isItemOptional.equals(Bool.TRUE)){
				itemId = new Item_Id(itemIdG);
				Item item = itemId.getEntity();
					if(notNull(item)){
						if(item.getItemStatus().equals(ItemStatusLookup.constants.ACTIVE))
							logger.info("Item is ACTIVE");
						else{
							logger.info("Item is INACTIVE");
							addError(MessageRepository.itemInactive());
						}
					}else{
						//throw error that item cannot be null when AMRMETER =Y
						logger.info("Please add Modem Id with Char Type Code: ITEMID");
						addError(MessageRepository.checkModemAvaliable());
					}
				
			}else if(isItemOptional.equals(Bool.FALSE)) {
				itemId = new Item_Id(itemIdG);
				Item item = itemId.getEntity();
					if(notNull(item)){
						addWarning(MessageRepository.itemNotRequired());
						logger.info("Item [itemNotRequired] is not Required in case of AMRMETER = N");
						addError(MessageRepository.itemNotRequired());
					}			
			}
			
			 // The meter's type id is compared, trimmed, with each meter type of the service
			 // point's type; no match gives meterTypInval.
			 ServicePointType spType = sp.getSpType();
			 ServicePointTypeMeterTypes spTypeMtrTypes = spType.getMeterTypes();
			 for(ServicePointTypeMeterType spTypeMtrType : spTypeMtrTypes){
					 if(spTypeMtrType.getId().getMeterTypeId().getIdValue().trim().equals(meterId.getEntity().getMeterType().getId().getIdValue().trim())){
						 checkMtrTypeSpType = Bool.TRUE;
					 }
				 
			 }
			 if(checkMtrTypeSpType.equals(Bool.FALSE)){
				 logger.info("Provided Meter's Meter Type is not one of the SP Meter Types");
				 addError(MessageRepository.meterTypInval());
			 }
			 ServicePointTypeItemTypes spTypeItemTypes  = spType.getItemTypes();
			 // Item types are checked only for AMR meters, using the same trimmed id comparison
			 // against the service point type's item types.
			 if(isItemOptional.equals(Bool.TRUE)){
				 for(ServicePointTypeItemType spTypeItemType : spTypeItemTypes){
					 if(spTypeItemType.getId().getItemTypeId().getIdValue().trim().equals(itemId.getEntity().getItemType().getId().getIdValue().trim())){
						 checkItemTypeSpType = Bool.TRUE;
					 }
				 }
				 if(checkItemTypeSpType.equals(Bool.FALSE)){
					 logger.info("Provided Meter's Meter Type is not one of the SP Item Types");
					 addError(MessageRepository.itemTypInval());
				 }
			 }
			 logger.info("Checking Meter configuration  First >>>>>>>>>>>>");
			 String meterConfigType_Id = " ";
			 // Lists the meter's configurations newest first by effective date and time, so the
			 // first row is the latest; a meter with none is reported as an invalid meter id.
			 Query<QueryResultRow> mtrConfigQuery = createQuery(" from MeterConfiguration mtrConfig where mtrConfig.meter=:mtr ");
			 mtrConfigQuery.bindEntity("mtr",meterId.getEntity());
			 mtrConfigQuery.addResult("mtrConfig","mtrConfig.id");
			 mtrConfigQuery.addResult("effectiveDateTime", "mtrConfig.effectiveDateTime");
			 mtrConfigQuery.orderBy("effectiveDateTime",-1);
			 if (mtrConfigQuery.list().size()<=0){
				 addError(MessageRepository.InvalidMeterId(meterId.getIdValue()));
			 }
			 logger.info("Checked Meter configuration First >>>>>>>>>>>>");
			 QueryResultRow resultRow = mtrConfigQuery.firstRow();
			 MeterConfiguration_Id meterConfiguration_Id = (MeterConfiguration_Id)resultRow.get("mtrConfig");
			 // meterConfigType_Id keeps its start value unless the latest configuration resolves
			 // to an entity.
			 if(notNull(meterConfiguration_Id.getEntity())){
				 meterConfigType_Id =meterConfiguration_Id.getEntity().getMeterConfigurationType().getId().getIdValue().trim();
			 }
			 				 
			 logger.info("Checking Rate Scheduled >>>>>>>>>>>>>");
			 // Collects the meter configuration types of every rate schedule in the rate schedule
			 // history of any agreement linked to the service point.
			 Query<RateScheduleMeterConfigurationType> rsMtrTypQuery=createQuery(" from RateScheduleMeterConfigurationType rsMtrTyp,  ServiceAgreementRateScheduleHistory saRsHis  where rsMtrTyp.id.rateSchedule=saRsHis.rateSchedule  and saRsHis.id.serviceAgreement in  (select sasp.serviceAgreement from ServiceAgreementServicePoint sasp  where sasp.servicePoint=:servicePoint) ");
			 rsMtrTypQuery.bindEntity("servicePoint",sp);
			 rsMtrTypQuery.addResult("rsMtrTyp", "rsMtrTyp");
			 List <RateScheduleMeterConfigurationType> rsMtrTypList = rsMtrTypQuery.list();
			 logger.info("<<<<<<<<<<<<Checked Rate Scheduled >>>>>>>>>>>>>");
			 String mtrConfidTypeId;
			 String mtrConfigType = " ";
			 int count = 0;
			 // Stops at the first type that equals the latest configuration type, ignoring case,
			 // and collects non-matching ids after commas for the message. Example: latest type A
			 // against list B, C finds no match and builds " ,B,C". An empty list also leaves
			 // count at 0 and raises the error.
			 for( RateScheduleMeterConfigurationType type : rsMtrTypList){
				 mtrConfidTypeId=type.fetchIdMeterConfigurationType().getId().getIdValue().trim();
			 		if(notNull(meterConfigType_Id) && notNull(mtrConfidTypeId)){
			 			if(!(meterConfigType_Id.equalsIgnoreCase(mtrConfidTypeId))){
			 				mtrConfigType= mtrConfigType + ","+ mtrConfidTypeId;
			 			}else{
			 				count = 1;
			 				break;
			 			}
			 		}
			 }//for
			 if(count == 0){
				 addError(MessageRepository.invalidMtrConfigType(mtrConfigType));					
			 }
			 logger.info("Checking Field Activity Status >>>>>>>>>>>>>>>>>>>>");
			 // Looks for another activity, never this one, in PENDING status with a METERID
			 // characteristic whose CHAR_VAL_FK1 equals this meter id. Any hit means the meter is
			 // already planned elsewhere.
			 Query qry = createQuery("from FieldActivity fa1 where  fa1.id<>:faId  and fa1.id in (select fa.id from  \t\tFieldActivityCharacteristic faChar, FieldActivity fa  \t\twhere faChar.id.fieldActivity.id=fa.id  \t\tand faChar.characteristicValueForeignKey1=:mtrId  \t\tand faChar.id.characteristicType=:charTypeCd" +
			 				"\t\t\tand fa.fieldActivityStatus=:faStatus)");
			 qry.bindStringProperty("mtrId", FieldActivityCharacteristic.properties.characteristicValueForeignKey1, meterId.getIdValue());
			 qry.bindId("faId", fieldActivity.getId());
			 qry.bindId("charTypeCd",new CharacteristicType_Id("METERID"));
			 qry.bindLookup("faStatus",FieldActivityStatusLookup.constants.PENDING);
			 if(notNull(qry.firstRow())){
				 logger.info("the attached meter: " + meterId.toString() 
						 		+ " is already attached to another Pending Field Activity" + ((FieldActivity)qry.firstRow()).getId().getIdValue()) ; 
				 addError(MessageRepository.checkMtrFaCombination());
						 				 
			 }
			 logger.info("<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<Checked Field Activity Status >>>>>>>>>>>>>>>>>>>>");
			 logger.info("<<<<<<<checked SP Meter History>>>>>>");
			 // For AMR meters, the same pending-activity search is repeated with the ITEMID
			 // characteristic and the item id.
			 if(isItemOptional.equals(Bool.TRUE)){
				 logger.info("Checking Field activity for iteam ");
				 Query<FieldActivity> qry2 = createQuery("from FieldActivity fa1 where  fa1.id<>:faId  and fa1.id in (select fa.id from  \t\tFieldActivityCharacteristic faChar, FieldActivity fa  \t\twhere faChar.id.fieldActivity.id=fa.id  \t\tand faChar.characteristicValueForeignKey1=:itemId  \t\tand faChar.id.characteristicType=:charTypeCd" +
				 										"\t\t\tand fa.fieldActivityStatus=:faStatus)");
				 qry2.bindStringProperty("itemId", FieldActivityCharacteristic.properties.characteristicValueForeignKey1, itemId.getIdValue());
				 qry2.bindId("faId", fieldActivity.getId());
				 qry2.bindId("charTypeCd",new CharacteristicType_Id("ITEMID"));
				 qry2.bindLookup("faStatus",FieldActivityStatusLookup.constants.PENDING);
				 if(notNull(qry2.firstRow())){
					 logger.info("The attached modem: " + itemId + " is already attached to another Pending Field Activity" + qry2.firstRow().getId().getIdValue() ) ; 
					 addError(MessageRepository.checkModemFaCombination());
				 }
			 }
			 logger.info(">>>>>>>>>>>>Checked Field activity for iteam<<<<< ");
			 // Checks whether the item is already installed on another meter
			 if(isItemOptional.equals(Bool.TRUE)){
				 // Takes the item id from the in-memory characteristics, not from the SQL read;
				 // with several ITEMID entries, the last one wins.
				 for(FieldActivityCharacteristic fac:facs){
					 if(fac.getId().getCharacteristicType().getId().getIdValue().trim().equals("ITEMID")){
						 itemId = new Item_Id(fac.getCharacteristicValueForeignKey1());
					 }
				 }
				 logger.info("Checking Meter Equipment is installed on meter >>>>>>" + itemId);
					// An equipment row with no removal date on a meter other than this one means
					// the item is still installed elsewhere. The meter of the newest installation
					// is logged before the error.
					Query equipQuery = createQuery("from MeterEquipment meq where meq.id.equipment=:devId and meq.removalDate is null  and meq.id.meter<>:meter ");
					equipQuery.bindId("devId",itemId);
					equipQuery.bindEntity("meter", meterId.getEntity());
					equipQuery.addResult("mtrId","meq.id.meter");
					equipQuery.addResult("installDate","meq.id.installationDate");
					equipQuery.orderBy("installDate",-1);
					if(equipQuery.list().size()>0){
						QueryResultRow row = (QueryResultRow)equipQuery.firstRow();
						Meter meter = (Meter)row.get("mtrId");
						logger.info(meter.getId().getIdValue());
						addError(MessageRepository.itemAlreadyInstalledToMeter());
					}
			 logger.info("<<<<<<<<<<Checked Meter Equipment is installed on meter >>>>>>");			 
			 }
			
		}

		/**
		 * Computes the sanction load first, then checks it only when application service CILOFACP
		 * exists. For each group of the current user, it reads that group's authorization rows for
		 * the service and for the type's field service class. The first row whose level is at
		 * least the load ends the check. When no row of any group suffices, one error names the
		 * last smaller level met, or 0 when the groups have no row.
		 */
		private void validateSanctionLoad(FieldActivity fieldActivity) {
			FieldActivityType fieldActivityType = fieldActivity.getFieldActivityType();
			// retrieveSanctionLoad fills sanctionLoad, which stays null until a linked agreement
			// is found; with null, the method returns and raises nothing.
			retrieveSanctionLoad(fieldActivity);
			if(sanctionLoad == null){
				return;
			}
			ApplicationService_Id applicationService_Id = new ApplicationService_Id("CILOFACP");
			// The group check runs only when the CILOFACP application service exists.
			if(notNull(applicationService_Id.getEntity())){
				fieldServiceClass = fieldActivityType.getFieldServiceClass();
				// Every group the active user belongs to is tried, and a sufficient level in any
				// one group is enough.
				Set ugSet = getActiveContextUser().getGroups().asSet();
				Iterator ugIterator = ugSet.iterator();
				String deniedLevel = null;
				while(ugIterator.hasNext()){	
					userGroupUser = (UserGroupUser)ugIterator.next();
					userGroup = userGroupUser.getId().getUserGroup();		
					// User group and application service are bound as parameters, while the
					// activity type's field service class id is appended into the SQL as
					// SC_TYPE_CD.
					StringBuilder sb = new StringBuilder()
										.append(
											"select * from CI_USR_GRP_SC usg ")
											.append(" where usg.USR_GRP_ID=:userGroup and usg.APP_SVC_ID=:applicationService and usg.sc_type_CD='")
											.append(fieldServiceClass.getId().getIdValue())
											.append("' ");
					
						PreparedStatement ugsStmt = 
								createPreparedStatement(sb.toString());
						ugsStmt.bindId("userGroup", userGroup.getId());
						ugsStmt.bindId("applicationService", applicationService_Id);
						List<SQLResultRow> ugsList = ugsStmt.list();
						if(ugsList.size()>0){
							Iterator<SQLResultRow> resultItr = ugsList.iterator();
							while(resultItr.hasNext()){
								SQLResultRow security = resultItr.next();
								String authorizationLevelNumber = security.getString("AUTH_LEVEL_NBR");
								// A level stored as >4 drops its first character and is compared
								// as 4, and the general comparison below then runs again on the
								// same 4. Example: with a load of 5, 4 is too small both times,
								// and the denied level becomes 4.
								if(authorizationLevelNumber.trim().equalsIgnoreCase(">4")){
									authorizationLevelNumber =	authorizationLevelNumber.substring(1);
									BigDecimal afLoad= new BigDecimal(authorizationLevelNumber.trim());
									if(afLoad.compareTo(sanctionLoad)>=0){
										return;
									}else{
										deniedLevel = authorizationLevelNumber.trim();
									}
								}
								//assume decimal value
								BigDecimal afLoad= new BigDecimal(authorizationLevelNumber.trim());
								if(afLoad.compareTo(sanctionLoad)>=0){
									return;
								}else{
									deniedLevel = authorizationLevelNumber.trim();
								}
							}
						}
				}
				// No row of any group allows the load: a user whose groups have no row holds no level (0).
				addError(MessageRepository.invalidAuthorizationNumber(deniedLevel != null ? deniedLevel : "0"));
			}
		}
		
		/**
		 * Sets the sanctionLoad field from the agreements linked to the activity's service point.
		 * Each agreement overwrites the previous result, so the value comes from the last link the
		 * query returns, and loads are not added across agreements. With no links, the field is
		 * left as it was.
		 */
		private void retrieveSanctionLoad(FieldActivity fieldActivity) {
			ServicePoint servicePoint = fieldActivity.getServicePoint();
			Query<ServiceAgreementServicePoint> saspQuery = createQuery(" from ServiceAgreementServicePoint sasp where sasp.servicePoint=:servicePoint ");
			saspQuery.bindEntity("servicePoint", servicePoint);
			List<ServiceAgreementServicePoint> saspList = saspQuery.list();
			for(ServiceAgreementServicePoint sasp : saspList)
			{
				sanctionLoad = retrieveAllowedConsumption(sasp.getServiceAgreement());
			}
		}
		/**
		 * Sums the agreement's contract quantities as kilowatts: SANCBHP times 0.746, SANCKW as
		 * stated, and SANCKVA divided by 0.9. Other quantity types add nothing, and an agreement
		 * without any yields zero. Example: 10 BHP plus 9 kVA gives about 7.46 + 10 = 17.46.
		 */
		private BigDecimal retrieveAllowedConsumption(ServiceAgreement sa) {
			ServiceAgreementContractQuantities sacqs = sa.getContractQuantities();
			BigDecimal allowedConsumption = BigDecimal.ZERO;
			for(ServiceAgreementContractQuantity sacq : sacqs){
				if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCBHP")) 
					allowedConsumption=allowedConsumption.add(sacq.getContractQuantity().multiply(new BigDecimal(.746)));
				if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKW")) {
					allowedConsumption=allowedConsumption.add(sacq.getContractQuantity());
				}
				if (sacq.getId().getContractQuantityType().getId().getIdValue().trim().equals("SANCKVA")) {
					allowedConsumption=allowedConsumption.add(sacq.getContractQuantity().divide(new BigDecimal(.9)));
				}
			}
			return allowedConsumption;
		}
		
		
	/**
	 * Called from both afterAdd and afterChange. The six type codes are matched ignoring case and
	 * only add a warning to verify the MF before proceeding.
	 */
	private void fieldActivityTypeValidation(String fldActivityType) {
			logger.info("Inside fieldActivityTypeValidation method>>>>>>>>>");
			logger.info("fldActivityType>>>>>>>>>>>"+fldActivityType);
			if(fldActivityType.equalsIgnoreCase("MCIMT")||fldActivityType.equalsIgnoreCase("MCIMT25")||fldActivityType.equalsIgnoreCase("MCIMT50")||fldActivityType.equalsIgnoreCase("MCIMTHT")||fldActivityType.equalsIgnoreCase("MTREXCH")||fldActivityType.equalsIgnoreCase("MTRREP")){
				logger.info("Inside fieldActivityType validation>>>>>>>>>");
				addWarning(MessageRepository.alertInfo(("Please verify MF before proceed")));
			}
	}	

	/**
	 * The remaining overrides add no behavior and pass each event to the generated parent
	 * unchanged.
	 */
	@Override
	public void afterChangeElement(String elementName,
			DataElement dataElement, BusinessEntity businessEntity) {
		super.afterChangeElement(elementName, dataElement, businessEntity);
	}

	@Override
	public void afterCopy(PageHeader sourceHeader, PageHeader targetHeader) {
		super.afterCopy(sourceHeader, targetHeader);
	}

	@Override
	public void afterPopulateElement(String elementName,
			DataElement dataElement, BusinessEntity businessEntity) {
		super.afterPopulateElement(elementName, dataElement, businessEntity);
	}

	@Override
	public void afterPopulateList(String listName, ItemList itemList,
			SimpleEntityList entityList, BusinessEntity businessEntity) {
		super.afterPopulateList(listName, itemList, entityList, businessEntity);
	}

	@Override
	public void afterRead(DataElement dataElement) {
		super.afterRead(dataElement);
	}

	@Override
	public void afterSaveList(String listName, ItemList itemList,
			SimpleEntityList entityList, BusinessEntity businessEntity) {
		super.afterSaveList(listName, itemList, entityList, businessEntity);
	}

	/**
	 * Returns whatever the parent's defaulting produces, with no extra defaults for a new
	 * activity.
	 */
	@Override
	public DataElement defaultForAdd(DataElement dataElement) {
		return super.defaultForAdd(dataElement);
	}

	@Override
	public void processDefault(String fieldName, DataElement dataElement) {
		super.processDefault(fieldName, dataElement);
	}

}
