/*
 * Completes a field activity by validating its characteristics and copying them onto the meter,
 * the modem item and the electric service agreement at the activity's service point. invoke first
 * finds that agreement and the meter named by the METERID characteristic. It then walks the
 * characteristics once to collect transformer ratios, check the meter type against the account's
 * contract type and pass CC24 values to the agreement. After that pass it adds net-metering flags,
 * links an AMR modem, demands the four ratio values for HT time-of-use configurations, and writes
 * each remaining characteristic to the meter or item with today's date as effective date. When the
 * activity both removes and installs a meter, the configuration of a removed meter decides which
 * reading characteristics must be present. Results appear as addError calls and new entities, and
 * the steps pass state to each other through instance fields set during invoke.
 */
package com.norritec.cm.domain.fieldWork;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicEntity;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CharacteristicEntityLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristics;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic_Id;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristics;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristics;
import com.norritec.ccb.domain.meterread.meter.entity.MeterEquipment_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterEquipment_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.api.lookup.MeterStatusLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Instance fields carry the state that invoke builds up step by step, so setFieldActivity must run
 * before invoke; invoke reads the activity's service point at once.
 */
public class CMFACOMPLNC_Impl extends CMFACOMPLNC_Gen implements
		FieldActivityTypeFaCompletionAlgorithmSpot {
	
	Logger logger = LoggerFactory.getLogger(CMFACOMPLNC_Impl.class);

	ToDoCase toDoCase;
	Account acct;
	/**
	 * Trimmed value of the last AMRMETER characteristic seen. It stays "N" when there is none,
	 * which leaves the modem-to-meter link step off.
	 */
	String isAMRCharVal = "N";
	
	FieldActivity fa;
	/**
	 * The activity's characteristic collection. invoke iterates it three times: once for METERID,
	 * once for the main checks, and once to copy values.
	 */
	FieldActivityCharacteristics faChars_;
	ArrayList<FieldActivityCharacteristic> faChars2 = new ArrayList<FieldActivityCharacteristic>();

	/**
	 * Meter and item named by the METERID and ITEMID characteristics. Both stay null when the
	 * activity lacks that characteristic, and several later steps then skip their work or add an
	 * error.
	 */
	Meter_Id mtrId;
	Item_Id itemId;

	/**
	 * Characteristic type ids that isFaHaveValidCharsForMtrRemovalAndInstall looks for on the
	 * activity. Only their presence is checked, never their values.
	 */
	CharacteristicType_Id CC12KWH_CHARTYPE = new CharacteristicType_Id("CC12KWH");
	CharacteristicType_Id CC12KVAH_CHARTYPE = new CharacteristicType_Id("CC12KVAH");
	CharacteristicType_Id CC12KVA_CHARTYPE = new CharacteristicType_Id("CC12KVA");
	CharacteristicType_Id CC120617_CHARTYPE = new CharacteristicType_Id("CC120617");
	CharacteristicType_Id CC121722_CHARTYPE = new CharacteristicType_Id("CC121722");
	CharacteristicType_Id CC122206_CHARTYPE = new CharacteristicType_Id("CC122206");
	CharacteristicType_Id CC12KW_CHARTYPE = new CharacteristicType_Id("CC12KW");
	CharacteristicType_Id CC120511_CHARTYPE = new CharacteristicType_Id("CC120511");
	CharacteristicType_Id CC121117_CHARTYPE = new CharacteristicType_Id("CC121117");
	CharacteristicType_Id CC121723_CHARTYPE = new CharacteristicType_Id("CC121723");
	CharacteristicType_Id CC122305_CHARTYPE = new CharacteristicType_Id("CC122305");
	/**
	 * The two types whose adhoc values invoke copies onto the utility agreement for MCIMT-family
	 * activities on a KVAHCFG meter.
	 */
	CharacteristicType_Id CC24 = new CharacteristicType_Id("CC24");
	CharacteristicType_Id CC24KVAH = new CharacteristicType_Id("CC24KVAH");	

	ServiceAgreementCharacteristic_Id serAgreCharID = null;

	ServiceAgreement serviceAgreement;
	/**
	 * Electric agreement at the activity's service point, chosen in invoke. It is null when no
	 * open link leads to an active or pending-start agreement of service type E.
	 */
	ServiceAgreement utilitySA;
	PreparedStatement selectStatement = null;

	/**
	 * Scratch values for the CC24 copy step. cType names the characteristic type that is passed to
	 * addServiceAgrementChar.
	 */
	String cType = null;
	String cc24 = "";
	String cc24Kvah = "";

	ServiceAgreementServicePoint serAgrSerPt;
	/**
	 * Configuration of the METERID meter. firstRow gives one row even if the query matches
	 * several, and null when it matches none.
	 */
	MeterConfiguration mtrConfig = null;
	ServicePoint sp;

	CharacteristicType_Id ICTR_CHR = new CharacteristicType_Id("ICTR");
	CharacteristicType_Id IPTR_CHR = new CharacteristicType_Id("IPTR");
	CharacteristicType_Id LPTR_CHR = new CharacteristicType_Id("LPTR");
	CharacteristicType_Id LCTR_CHR = new CharacteristicType_Id("LCTR");
	/**
	 * Transformer ratio values read from the ICTR, IPTR, LCTR and LPTR search values. An empty
	 * string means not supplied, which the HT-TOU and HT-NEW_TOU checks turn into errors.
	 */
	String ictr = "";
	String iptr = "";
	String lctr = "";
	String lptr = "";
	
	/**
	 * Created fresh at the start of each invoke and used only to add service agreement
	 * characteristics.
	 */
	CCBUtils ccbUtils = null;

	@Override
	public void setFieldActivity(FieldActivity paramFieldActivity) {
		this.fa = paramFieldActivity;
	}

	/**
	 * The steps run in a fixed order because later steps read fields that earlier ones set:
	 * utilitySA, mtrId, mtrConfig, itemId, the ratio strings and isAMRCharVal.
	 */
	@Override
	public void invoke() {

		logger.info("FieldActivity:" + "----------");
		ccbUtils = new CCBUtils();
		// Only open links, those with no stop date-time, on the activity's service point are
		// considered, so agreements whose link has ended are skipped.
		Query<ServiceAgreementServicePoint> saspQuery = createQuery("from ServiceAgreementServicePoint sasp where sasp.servicePoint=:spID and sasp.stopDateTime is null");
		saspQuery.bindId("spID", fa.getServicePoint().getId());
		Iterator<ServiceAgreementServicePoint> saspIterator = saspQuery.list()
				.iterator();
		
		// utilitySA is overwritten on each match, so when several links qualify the last one
		// iterated wins. The field is not reset first, so a list with no match leaves its earlier
		// value in place.
		while (saspIterator.hasNext()) {
			serAgrSerPt = saspIterator.next();
			serviceAgreement = serAgrSerPt.getDTO().getServiceAgreementId().getEntity();
			// The service type id is trimmed and compared to "E" ignoring case. Of those
			// agreements, only pending-start or active ones are kept.
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E")) {
				if (serviceAgreement.getStatus().isPendingStart() || serviceAgreement.getStatus().isActive())
				{
					utilitySA = serviceAgreement;
				}
			}
		}
		
		logger.info("FieldActivity:" + fa);
	
		this.faChars_ = fa.getCharacteristics();
		String faCharType = "";

		// METERID is read first so that the meter and its configuration are known for every
		// characteristic in the pass below.
		for (FieldActivityCharacteristic faChar : faChars_) {
			// The meter id is read from foreign key 1 and trimmed. If METERID appears more than
			// once, the last one decides mtrId and mtrConfig.
			if (faChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("METERID")) {
				this.mtrId = new Meter_Id(faChar.getCharacteristicValueForeignKey1().trim());
				Query<MeterConfiguration> mtrConfigQuery = createQuery("from MeterConfiguration mtrconf where mtrconf.meter=:mtrid");
				mtrConfigQuery.bindId("mtrid", mtrId);
				mtrConfig = mtrConfigQuery.firstRow();
			}
		}

		// One pass reads every FA characteristic. The checks further down this loop use the meter
		// and configuration read beforehand, so their effect does not depend on where METERID
		// falls in the characteristic order.
		for (Iterator<FieldActivityCharacteristic> itr = faChars_.iterator(); itr
				.hasNext();) {
			FieldActivityCharacteristic faChar = itr.next();
			faCharType = faChar.fetchIdCharacteristicType().getId().getIdValue().trim();
			// Re-reads the meter for this METERID. With several METERID characteristics, the steps
			// later in this pass see whichever was read most recently.
			if (faCharType.equalsIgnoreCase("METERID")) {
				this.mtrId = new Meter_Id(faChar.getCharacteristicValueForeignKey1().trim());
				if (isNull(mtrId)) 
				{
					addError(MessageRepository.meterIdRequired());
				}
				else
				{
				Query<MeterConfiguration> mtrConfigQuery = createQuery("from MeterConfiguration mtrconf where mtrconf.meter=:mtrid");
				mtrConfigQuery.bindId("mtrid", mtrId);
				mtrConfig = mtrConfigQuery.firstRow();
				}
			}
			
			// Runs only for MTRREP activities and only for the MTRTYP characteristic: the new
			// meter type must fit the account's TYPCON contract type. Nothing is checked when the
			// value is blank or no utility agreement was found.
			if (fa.getFieldActivityType().getId().getIdValue().trim().equalsIgnoreCase("MTRREP") && faCharType.equalsIgnoreCase("MTRTYP"))
			{
				String bCycl = "";
				String typCon = "";
				String charVal = faChar.getCharacteristicValue();
				if (isBlankOrNull(charVal) || isNull(utilitySA)) {
				} else {
					acct = utilitySA.getAccount();
					Account_DTO acctDto = acct.getDTO();
					BillCycle_Id bcycl = acctDto.getBillCycleId();
					if (bcycl != null) {
						bCycl = bcycl.getIdValue();
						// The check applies only to bill cycles whose id ends in 'N'. For example,
						// cycle "B1N" is checked and "B1" is not.
						if (bCycl != "" && bCycl.charAt(bCycl.length() - 1) == 'N') {
							AccountCharacteristic_DTO accountCharacteristic_DTO = null;
							AccountCharacteristics accChars = acct.getCharacteristics();
							// Takes the first TYPCON characteristic on the account. With none,
							// typCon stays "" and neither error branch fires.
							for (AccountCharacteristic accChar : accChars) {
								accountCharacteristic_DTO = accChar.getDTO();
								if (accChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TYPCON")) {
									typCon = accountCharacteristic_DTO.getCharacteristicValue();
									break;
								}
							}
						
							// Worked cases: TYPCON PREPAID with MTRTYP "RF" gives an error. TYPCON
							// POSTPAID accepts "RF" or "POSTPAID" but rejects "PREPAID". Any other
							// TYPCON value passes. Comparisons ignore case and surrounding spaces.
							if (!isBlankOrNull(typCon) && typCon.trim().equalsIgnoreCase("PREPAID") && !charVal.trim().equalsIgnoreCase("PREPAID")) 
							{						
								addError(MessageRepository.meterTypeInValid(charVal, typCon));		
							} 
							else if (typCon != "" && typCon.trim().equalsIgnoreCase("POSTPAID")
									&& !charVal.trim().equalsIgnoreCase("RF") && !charVal.trim().equalsIgnoreCase("POSTPAID")) {							
								addError(MessageRepository.meterTypeInValid(charVal, typCon));
							}
						}
					}
				}
			}
			
			// At most one branch of this chain matches a given characteristic, and a repeated type
			// overwrites the earlier value. Ratios use the search value, trimmed.
			if (faCharType.equalsIgnoreCase("ICTR"))
			{
				ictr = faChar.getSearchCharacteristicValue().trim();
			}
			else if (faCharType.equalsIgnoreCase("IPTR"))
			{
				iptr = faChar.getSearchCharacteristicValue().trim();
			}
			else if (faCharType.equalsIgnoreCase("LPTR"))
			{
				lptr = faChar.getSearchCharacteristicValue().trim();
			}
			else if (faCharType.equalsIgnoreCase("LCTR"))
			{
				lctr = faChar.getSearchCharacteristicValue().trim();
			}
			else if (faCharType.equalsIgnoreCase("ITEMID"))
			{
				// The item must exist, otherwise an InvalidItemId error names the given id. itemId
				// keeps the id even when it is invalid.
				this.itemId = new Item_Id(faChar.getCharacteristicValueForeignKey1().trim());
				if (isNull(itemId.getEntity())) 
				{
					addError(MessageRepository.InvalidItemId(itemId.getIdValue().trim()));
				}
			}
			else if (faCharType.equalsIgnoreCase("AMRMETER")) {
				this.isAMRCharVal = faChar.getCharacteristicValue().trim();
			}
			
			// For MCIMT, MCIMT25, MCIMT50 and MCIMTHT activities on a KVAHCFG meter, CC24 and
			// CC24KVAH adhoc values are added to the utility agreement, dated today. Blank values
			// are only logged.
			if (!isNull(mtrId) && !isNull(mtrConfig)) {
				logger.info("Field Activity For New connection type for updating SA char");
				if ((fa.getFieldActivityType().getId().getIdValue().trim().equalsIgnoreCase("MCIMT")
					|| fa.getFieldActivityType().getId().getIdValue().trim().equalsIgnoreCase("MCIMT25")
					|| fa.getFieldActivityType().getId().getIdValue().trim().equalsIgnoreCase("MCIMT50")
					|| fa.getFieldActivityType().getId().getIdValue().trim().equalsIgnoreCase("MCIMTHT")) 
					&& (mtrConfig.getMeterConfigurationType().getId().getIdValue().trim()).equalsIgnoreCase("KVAHCFG")) {
					if (faChar.fetchIdCharacteristicType().getId().equals(CC24)) {
							cType = "CC24";
							cc24 = faChar.getAdhocCharacteristicValue().trim();
							logger.info("Value for CC24 is >>>>>>> "	+ cc24);
							if (notNull(cc24) && !cc24.equalsIgnoreCase("")) {
								logger.info("Inside If Block of cc24");
								ccbUtils.addServiceAgrementChar(utilitySA, cType, cc24, getSystemDateTime().getDate());
							} else {
								logger.info("Else stmt Block of cc24");
							}
						} 
						else if (faChar.fetchIdCharacteristicType().getId().equals(CC24KVAH)) {
							cc24Kvah = faChar.getAdhocCharacteristicValue().trim();
							cType = "CC24KVAH";
							logger.info("Value for cc24Kvah is >>>>>>> " + cc24Kvah);
							if (notNull(cc24Kvah) && !cc24Kvah.equalsIgnoreCase("")) {
								logger.info("Inside If Block of cc24Kvah");
								ccbUtils.addServiceAgrementChar(utilitySA, cType, cc24Kvah, getSystemDateTime().getDate());
							} 
							else {
								logger.info("Else stmt Block of cc24Kvah");
							}
						}
					}
				}
				logger.info("Field Activity For New connection type for updated SA char >>>>>>>>");
			}		// END OF FOR LOOP FOR FA CHAR
			
			// This runs again for every characteristic. The two existence queries on the SA's
			// characteristics are checked on each pass before SOLAR_IN is added as "0" and NETMETER
			// as "Y".
			if (!isNull(mtrConfig) && !isNull(utilitySA)
				&& ((mtrConfig.getMeterConfigurationType().getId().getIdValue().trim()).equalsIgnoreCase("NET_MET_KVAH") || 
					(mtrConfig.getMeterConfigurationType().getId().getIdValue().trim()).equalsIgnoreCase("NET_METER"))) {
				// This block comes after the characteristic loop has closed, so it runs once per
				// invoke with the final mtrConfig and utilitySA. For NET_MET_KVAH and NET_METER
				// configurations it makes sure the agreement has SOLAR_IN and NETMETER rows. An
				// existing row of either type is left alone whatever its value; a missing one is
				// added as "0" or "Y" respectively, dated today.
				CharacteristicType_Id SOLAR_IN = new CharacteristicType_Id("SOLAR_IN");
				CharacteristicType_Id NETMETER = new CharacteristicType_Id("NETMETER");
				// Both lookups select CHAR_VAL rows of CI_SA_CHAR for the agreement and type. The
				// SOLAR_IN one goes through checkCharExist with the values placed in the text, and
				// the NETMETER one binds them. Either way, existence means at least one row.
				String solarCheckSql = "SELECT CHAR_VAL FROM CI_SA_CHAR WHERE SA_ID='"	+ utilitySA.getId().getIdValue() + "' and CHAR_TYPE_CD='" + SOLAR_IN.getIdValue() + "'";
				PreparedStatement netMeterCheck = createPreparedStatement("SELECT CHAR_VAL FROM CI_SA_CHAR WHERE SA_ID=:saId and CHAR_TYPE_CD=:charType");
				netMeterCheck.bindId("saId", utilitySA.getId());
				netMeterCheck.bindId("charType", NETMETER);
				boolean isSolarExist = checkCharExist(solarCheckSql);
				logger.info("isSolarExist >>>>>>> " + isSolarExist);
				boolean isNetMeterExist = netMeterCheck.list().size() > 0;
				logger.info("isNetMeterExist >>>>>>> " + isNetMeterExist);

				if (!isSolarExist) {
					ccbUtils.addServiceAgrementChar(utilitySA, SOLAR_IN.getIdValue(), "0", getSystemDateTime().getDate());
				}
				if (!isNetMeterExist) {
					ccbUtils.addServiceAgrementChar(utilitySA, NETMETER.getIdValue(), "Y", getSystemDateTime().getDate());
				}
			}

			// Link the modem (item) to the AMR meter as equipment
			if (isAMRCharVal.equalsIgnoreCase("Y") && !isNull(mtrId) && !isNull(mtrId.getEntity()) && notNull(itemId))
			{
				// Runs once after the loop, when AMRMETER was Y ignoring case, the meter exists
				// and an ITEMID was given. The link is keyed by meter, item and today's date, so
				// it is created only when no link with that key exists; a second completion on the
				// same day adds nothing. Creation failures are printed and logged, not rethrown,
				// so invoke continues.
				MeterEquipment_DTO mtrEqupDto = new MeterEquipment_DTO();
				MeterEquipment_Id mtrEqupId = new MeterEquipment_Id(mtrId.getEntity(), itemId.getEntity(), getSystemDateTime().getDate());
				mtrEqupDto.setId(mtrEqupId);
				mtrEqupDto.setComment("  ");
				mtrEqupDto.setEquipmentCount(BigDecimal.ONE);
				try 
				{
					if (isNull(mtrEqupId.getEntity())) 
					{
						mtrEqupDto.newEntity();
					}
				} catch (Exception e) {
					e.printStackTrace();
					logger.error(e.getMessage());
				}
			}
		
		// For an HT-TOU meter all four ratio values must be non-blank. Each missing one adds its
		// own faCharsMissing error, so an activity with none of them collects four errors.
		if (!isNull(mtrId) && !isNull(mtrConfig)
				&& ((mtrConfig.getMeterConfigurationType().getId().getIdValue().trim()).equalsIgnoreCase("HT-TOU"))) {
			if (isBlankOrNull(lctr)) 
			{
				logger.info(fa + "does not contain value for Char Type 'LCTR'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "LCTR"));
			}
			
			if (isBlankOrNull(ictr)) 
			{
				logger.info(fa + "does not contain value for Char Type 'ICTR'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "ICTR"));
			}
			
			if (isBlankOrNull(lptr)) 
			{
				logger.info(fa + "does not contain value for Char Type 'LPTR'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "LPTR"));
			}
			if (isBlankOrNull(iptr)) 
			{
				logger.info(fa + "does not contain value for Char Type 'IPTR'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "IPTR"));
			}
		}
		
		// Same rule as the HT-TOU block, applied to HT-NEW_TOU. The ratio values were gathered
		// during the characteristic loop, so their order in the activity does not matter.
		if (!isNull(mtrId) && !isNull(mtrConfig)
				&& ((mtrConfig.getMeterConfigurationType().getId().getIdValue().trim()).equalsIgnoreCase("HT-NEW_TOU"))) {
			
			if (isBlankOrNull(lctr)) 
			{
				logger.info(fa + "does not contain value for Char Type 'LCTR'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "LCTR"));
			}
			
			if (isBlankOrNull(ictr)) 
			{
				logger.info(fa + "does not contain value for Char Type 'ICTR'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "ICTR"));
			}
			if (isBlankOrNull(lptr)) 
			{
				logger.info(fa + "does not contain value for Char Type 'LPTR'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "LPTR"));
			}
			if (isBlankOrNull(iptr)) 
			{
				logger.info(fa + "does not contain value for Char Type 'IPTR'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "IPTR"));
			}
		}
		
		// Copies each characteristic except METERID and ITEMID to every entity its type is
		// configured for in CharacteristicEntity. METER rows write a meter characteristic; ITEM
		// rows write an item characteristic plus a meter equipment link. Types configured for
		// neither entity are not copied.
		String charTypeStr = null;
		logger.info("Adding Field Activity Char to Meter Char >>>>>>>>>>>>>>>>>>>");
		for (FieldActivityCharacteristic faChar : faChars_) {
			CharacteristicType charType = faChar.getId().getCharacteristicType();
			charTypeStr = charType.getId().getIdValue().trim();
			
			if (charTypeStr.equalsIgnoreCase("METERID") || charTypeStr.equalsIgnoreCase("ITEMID")) 
			{
				logger.info(" Escape Meter Id char and Item Id char from Meter Char ");
				continue;
			}					

			// The type's value kind, adhoc, predefined or foreign key, decides which value field
			// is copied.
			CharacteristicTypeLookup charTypeLook = charType.getCharacteristicType();
			// Lists every entity this characteristic type is valid for, so one characteristic can
			// be written to both the meter and the item.
			Query<CharacteristicEntity> qry = createQuery(" from CharacteristicEntity charEn  where charEn.id.characteristicType=:charType");
			qry.bindEntity("charType", charType);
			System.out.println();
			// A missing or unknown meter stops the algorithm with the missing-meter error.
			if (isNull(mtrId) || isNull(mtrId.getEntity())) 
			{
				addError(MessageRepository.meterIdRequired());
			}
			
			for (CharacteristicEntity charEn : qry.list()) {		// Entities the FA characteristic type is valid for
				if (charEn.getId().getCharacteristicEntity().equals(CharacteristicEntityLookup.constants.METER)) {
					/**
					 * Add characteristic to meter
					 */
					MeterCharacteristics mtrChars = mtrId.getEntity().getCharacteristics();
					// The characteristic key is meter, type and today's date. An existing row with
					// that key is left unchanged, so repeating the completion on the same day
					// neither duplicates nor overwrites it.
					logger.info("Adding char type on meter >>>>>>" + charTypeStr);
					MeterCharacteristic_DTO mtrCharDto = new MeterCharacteristic_DTO();
					MeterCharacteristic_Id mtrCharId = new MeterCharacteristic_Id(mtrId, charType.getId(), getSystemDateTime().getDate());
					mtrCharDto.setId(mtrCharId);

					// Adhoc values are also checked for '*' by validateCharacteristicValue, after
					// the value has been placed on the DTO.
					if (charTypeLook.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) {
						mtrCharDto.setAdhocCharacteristicValue(faChar.getAdhocCharacteristicValue());
						validateCharacteristicValue(faChar);
					}
					if (charTypeLook.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) {
						mtrCharDto.setCharacteristicValue(faChar.getCharacteristicValue());
					}
					if (charTypeLook.equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) {
						mtrCharDto.setCharacteristicValueForeignKey1(faChar.getCharacteristicValueForeignKey1());
					}
					// The new characteristic is also added to the meter's collection. Creation
					// failures are printed and not rethrown.
					try {
						if (isNull(mtrCharId.getEntity())) 
						{
							MeterCharacteristic mtrChar = mtrCharDto.newEntity();
							logger.info("Meter Characteristic :" + mtrChar.getId().toString());
							mtrChars.add(mtrChar);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else if (charEn.getId().getCharacteristicEntity().equals(CharacteristicEntityLookup.constants.ITEM)) {
					/**
					 * Creating a equipment for the meter
					 */
					
					if (isNull(itemId) || isNull(itemId.getEntity())) 
					{
						// Without a valid item, an InvalidItemId error is added, with an empty id
						// when no ITEMID was given, and this entity row is skipped. A METER row
						// for the same characteristic is still handled.
						addError(MessageRepository.InvalidItemId(isNull(itemId) ? "" : itemId.getIdValue().trim()));
						logger.info("Please provide the Modem(Item) in Field Activity Characteristics: ");
						continue;
					}
					
					// Same keyed link as the AMR step. If that step already created it today, the
					// existence check skips it here.
					MeterEquipment_DTO mtrEqupDto = new MeterEquipment_DTO();
					MeterEquipment_Id mtrEqupId = new MeterEquipment_Id(mtrId.getEntity(), itemId.getEntity(),getSystemDateTime().getDate());
					mtrEqupDto.setId(mtrEqupId);

					mtrEqupDto.setComment("  ");
					mtrEqupDto.setEquipmentCount(BigDecimal.ONE);
					try {
						if (isNull(mtrEqupId.getEntity())) 
						{
							mtrEqupDto.newEntity();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					/**
					 * Add characteristic to ITEM
					 */
					ItemCharacteristics itemChars = itemId.getEntity().getCharacteristics();
					ItemCharacteristic_DTO itemCharDto = new ItemCharacteristic_DTO();
					ItemCharacteristic_Id itemCharId = new ItemCharacteristic_Id(itemId, charType.getId(),
							getSystemDateTime().getDate());
					itemCharDto.setId(itemCharId);
					
					// Unlike the meter branch, all three value kinds are written into the item
					// characteristic's adhoc value field.
					if (charTypeLook.equals(CharacteristicTypeLookup.constants.ADHOC_VALUE)) 
					{
						itemCharDto.setAdhocCharacteristicValue(faChar.getAdhocCharacteristicValue());
						validateCharacteristicValue(faChar);
					}
					
					if (charTypeLook.equals(CharacteristicTypeLookup.constants.PREDEFINED_VALUE)) 
					{
						itemCharDto.setAdhocCharacteristicValue(faChar.getCharacteristicValue());
					}
					
					if (charTypeLook.equals(CharacteristicTypeLookup.constants.FOREIGN_KEY_VALUE)) 
					{
						itemCharDto.setAdhocCharacteristicValue(faChar.getCharacteristicValueForeignKey1());
					}
					
					try {
						// Same existence rule as for the meter: the key is item, type and today's
						// date.
						if (isNull(itemCharId.getEntity())) 
						{
							ItemCharacteristic itemChar = itemCharDto.newEntity();
							itemChars.add(itemChar);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		logger.info("Added Field Activity Char to Meter Char >>>>>>>>>>>>>>>>>>>");
		
		// Scans the steps for a remove-meter and an install-meter action. Only an activity that
		// has both triggers the check on the removed meter's readings.
		boolean isRemoveMtrStep = false;
		boolean isInstallMeterStep = false;
		
	     Iterator iterator = fa.getSteps().asSet().iterator();
	     while (iterator.hasNext()) {
	    	 FieldActivityStep faStep = (FieldActivityStep) iterator.next();
	      if (faStep.getFaStepTypeAction().isRemoveMeter()) {
	    	  isRemoveMtrStep = true;
	      }
	      if (faStep.getFaStepTypeAction().isInstallMeter()) {
	    	  
	    	  isInstallMeterStep = true;
	      }
	     }

		logger.info("SERVICE pOINT METER HISTORY CHECK FOR rEMOVAL DATE NULL ");
	     if ((isRemoveMtrStep) && (isInstallMeterStep)) 
	     {
	    	 // Finds service point history rows that already have a removal date-time, ordered on
	    	 // that date-time with direction -1. firstRow then gives the first row in that order.
	    	 String queryString = "from ServicePointMeterHistory spHist where spHist.servicePoint=:sp  and spHist.removalDateTime is not  null ";    	 
	    	 Query query = createQuery(queryString);
	    	 query.bindId("sp", fa.getServicePoint().getId());
	    	 query.addResult("id", "spHist.id");
	    	 query.addResult("removalDtae", "spHist.removalDateTime");
	    	 query.orderBy("removalDtae", Integer.valueOf(-1));
	    	 if (query.list().size() > 0)
	    	 {
	    		 QueryResultRow row = (QueryResultRow)query.firstRow();
	    		 ServicePointMeterHistory_Id spHistId = (ServicePointMeterHistory_Id)row.get("id");
	    		 // This local mtrConfig hides the field. It holds the configuration recorded on
	    		 // the history row, not the configuration of the METERID meter.
	    		 MeterConfiguration mtrConfig = spHistId.getEntity().getMeterConfiguration();
	    		 // getIsForFaultyMeterYorN comes from the parent class. When it is "Y" in any
	    		 // case, the check runs only if that configuration's meter has status FAULTY. When
	    		 // it is null or any other value, the check always runs.
	    		 if (getIsForFaultyMeterYorN() != null) 
	    		 {     
	    			 if (getIsForFaultyMeterYorN().equalsIgnoreCase("Y")) 
	    			 {
		    			 if (mtrConfig.getMeter().getMeterStatus().equals(MeterStatusLookup.constants.FAULTY)) 
		    			 {
		    				 isFaHaveValidCharsForMtrRemovalAndInstall(mtrConfig, fa);
		    			 }
	    			 }
	    			 else 
	    			 {
	    				 isFaHaveValidCharsForMtrRemovalAndInstall(mtrConfig, fa);
	    			 }
	    		 } 
	    		 else 
	    		 {
	 
	    			 isFaHaveValidCharsForMtrRemovalAndInstall(mtrConfig, fa);
	    		 }
	          }
	       }
	    
	  }
	
    /**
     * Adds invalidCharValue when the trimmed adhoc value contains '*' anywhere, for example "12*4"
     * or "*". The value itself is not changed, and the caller carries on.
     */
    private void validateCharacteristicValue(FieldActivityCharacteristic fieldActivityCharacteristic) {

        if (fieldActivityCharacteristic.getAdhocCharacteristicValue().trim().contains("*")) {

            addError(MessageRepository.invalidCharValue());
        }
        return;
    }

	/**
	 * Picks the required reading characteristics by configuration type id, trimmed and compared
	 * case-sensitively, and adds one faCharsMissing error per type absent from the activity.
	 * SIMPLE needs CC12KWH. KVAHCFG needs CC12KWH, CC12KVAH and CC12KVA. HT-TOU needs CC12KWH,
	 * CC12KVA, CC120617, CC121722 and CC122206. HT-NEW_TOU needs CC12KWH, CC12KVA, CC120511,
	 * CC121117, CC121723 and CC122305. SIMKW needs CC12KWH and CC12KW. Any other type is not
	 * checked, and only presence counts.
	 */
	private void isFaHaveValidCharsForMtrRemovalAndInstall(MeterConfiguration mtrConfig, FieldActivity fa) {
		logger.info("Removal Meter Config Id:" + mtrConfig.getId());
		if (mtrConfig.getMeterConfigurationType().getId().getIdValue().trim().equals("SIMPLE")) {
			boolean cc12Kwh = false;
			Iterator iterator = fa.getCharacteristics().asSet().iterator();

			while (iterator.hasNext()) {
				FieldActivityCharacteristic faChar = (FieldActivityCharacteristic) iterator.next();
				// Stops at the first match because only one type is needed here. The other
				// branches scan the whole set because they track several flags.
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KWH_CHARTYPE)) {
					cc12Kwh = true;
					break;
				}
			}
			if (!cc12Kwh) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KWH'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KWH "));
			}

		} else if (mtrConfig.getMeterConfigurationType().getId().getIdValue().trim().equals("KVAHCFG")) {
			// Example: a KVAHCFG activity carrying only CC12KWH gets two errors, one for CC12KVAH
			// and one for CC12KVA.
			boolean cc12Kwh = false;
			boolean cc12Kva = false;
			boolean cc12Kvah = false;

			Iterator iterator = fa.getCharacteristics().asSet().iterator();

			while (iterator.hasNext()) {
				FieldActivityCharacteristic faChar = (FieldActivityCharacteristic) iterator.next();
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KWH_CHARTYPE)) {
					cc12Kwh = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KVAH_CHARTYPE)) {
					cc12Kvah = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KVA_CHARTYPE)) {
					cc12Kva = true;
				}
			}

			if (!cc12Kwh) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KWH'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KWH"));
			}
			if (!cc12Kvah) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KVAH'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KVAH"));
			}
			if (!cc12Kva) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KVA'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KVA"));
			}

		} else if (mtrConfig.getMeterConfigurationType().getId().getIdValue().trim().equals("HT-TOU")) {
			boolean cc12Kwh = false;
			boolean cc12Kva = false;

			boolean cc120617 = false;
			boolean cc121722 = false;
			boolean cc122206 = false;

			Iterator iterator = fa.getCharacteristics().asSet().iterator();

			while (iterator.hasNext()) {
				FieldActivityCharacteristic faChar = (FieldActivityCharacteristic) iterator.next();
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KWH_CHARTYPE)) {
					cc12Kwh = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC120617_CHARTYPE)) {
					cc120617 = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC121722_CHARTYPE)) {
					cc121722 = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC122206_CHARTYPE)) {
					cc122206 = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KVA_CHARTYPE)) {
					cc12Kva = true;
				}
			}

			if (!cc12Kwh) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KWH'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KWH"));
			}
			if (!cc120617) {
				logger.info(fa + "does not conatian value for Chart Type 'CC120617'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC120617"));
			}
			if (!cc121722) {
				logger.info(fa + "does not conatian value for Chart Type 'CC121722'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC121722"));
			}
			if (!cc122206) {
				logger.info(fa + "does not conatian value for Chart Type 'CC122206'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC122206"));
			}

			if (!cc12Kva) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KVA'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KVA"));
			}

		} else if (mtrConfig.getMeterConfigurationType().getId().getIdValue().trim().equals("HT-NEW_TOU")) {
			boolean cc12Kwh = false;
			boolean cc12Kva = false;

			boolean cc120511 = false;
			boolean cc121117 = false;
			boolean cc121723 = false;
			boolean cc122305 = false;

			Iterator iterator = fa.getCharacteristics().asSet().iterator();

			while (iterator.hasNext()) {
				FieldActivityCharacteristic faChar = (FieldActivityCharacteristic) iterator.next();
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KWH_CHARTYPE)) {
					cc12Kwh = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC120511_CHARTYPE)) {
					cc120511 = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC121117_CHARTYPE)) {
					cc121117 = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC121723_CHARTYPE)) {
					cc121723 = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC122305_CHARTYPE)) {
					cc122305 = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KVA_CHARTYPE)) {
					cc12Kva = true;
				}

			}

			if (!cc12Kwh) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KWH'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KWH"));
			}
			if (!cc120511) {
				logger.info(fa + "does not conatian value for Chart Type 'CC120511'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC120511"));
			}
			if (!cc121117) {
				logger.info(fa + "does not conatian value for Chart Type 'CC121117'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC121117"));
			}
			if (!cc121723) {
				logger.info(fa + "does not conatian value for Chart Type 'CC121723'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC121723"));
			}

			if (!cc122305) {
				logger.info(fa + "does not conatian value for Chart Type 'CC122305'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC122305"));
			}
			if (!cc12Kva) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KVA'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KVA"));
			}

		} else if (mtrConfig.getMeterConfigurationType().getId().getIdValue().trim().equals("SIMKW")) {
			boolean cc12Kwh = false;
			boolean cc12Kw = false;
			
			Iterator iterator = fa.getCharacteristics().asSet().iterator();

			while (iterator.hasNext()) {
				FieldActivityCharacteristic faChar = (FieldActivityCharacteristic) iterator.next();
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KWH_CHARTYPE)) {
					cc12Kwh = true;
				}
				if (faChar.fetchIdCharacteristicType().getId().equals(CC12KW_CHARTYPE)) {
					cc12Kw = true;
				}
			}
			if (!cc12Kwh) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KWH'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KWH"));
			}

			if (!cc12Kw) {
				logger.info(fa + "does not conatian value for Chart Type 'CC12KW'");
				addError(MessageRepository.faCharsMissing(fa.getId().getIdValue(), "CC12KW"));
			}
		}
		logger.info("isFaHaveValidCharsForMtrRemovalAndInstall method Exist >>>>>>>>>>>>");
	}

	/**
	 * The interface methods from here down only log or do nothing, and isItemId always returns
	 * false. invoke does all its work without calling them.
	 */
	@Override
	public void setMdmAsEqp() {
	}

	@Override
	public void updateCharValues(FieldActivityCharacteristics faChars) {
		logger.info("faChars: " + faChars);
	}

	@Override
	public void updateMtrCharValues(String charType, String charValue) {
		logger.info("charType: " + charType + " charValue: " + charValue);
		
	}

	@Override
	public void addMtrCharNewRow(CharacteristicType_Id char_Id, String charValue) {
		
	}

	@Override
	public void isMeterEntity(CharacteristicType_Id char_Id, String charValue) {
		
	}

	@Override
	public void updateItemCharValues(String charType, String charValue) {
		
		logger.info("charType " + charType + " charValue" + charValue);
		
	
	}

	@Override
	public void addItemCharNewRow(CharacteristicType_Id char_Id, String charValue) {
		
      }
	
	@Override
	public void isItemEntity(CharacteristicType_Id char_Id, String charValue) {
		
	}
	
	@Override
	public boolean isItemId(FieldActivityCharacteristics faChars) {
		
		return false;
	}

	/**
	 * Builds an agreement characteristic keyed by utilitySA, the given type and today's date, with
	 * cVal as the adhoc value. It creates the row without checking for an existing one. With no
	 * utility agreement it adds serviceAgreementRequired instead.
	 */
	private void setFaDataToSaChar(String cType, String cVal) {
		if (utilitySA != null) {									// SERVICE AGREEMENT CHARACTERISTICS
			serAgreCharID = new ServiceAgreementCharacteristic_Id(new ServiceAgreement_Id(utilitySA.getId().getIdValue()), new CharacteristicType_Id(cType),
					getSystemDateTime().getDate());
			ServiceAgreementCharacteristic_DTO serAgreCharDto1 = new ServiceAgreementCharacteristic_DTO();
			serAgreCharDto1.setId(serAgreCharID);
			serAgreCharDto1.setAdhocCharacteristicValue(cVal);
			serAgreCharDto1.newEntity();
		} else {
			addError(MessageRepository.serviceAgreementRequired("utilitySA"));
		}
	}

	@Override
	public void setCase(ToDoCase paramToDoCase) {
		toDoCase = paramToDoCase;
	}

	/**
	 * Runs the given SQL text and reports whether it returned at least one row. A null list counts
	 * as no rows.
	 */
	private boolean checkCharExist(String query) {
		boolean isCharExist = false;
		PreparedStatement preparedStatement = createPreparedStatement(query);
		List<SQLResultRow> sqlResultList = preparedStatement.list();
		if (notNull(sqlResultList) && sqlResultList.size() > 0) {
			isCharExist = true;
		}
		return isCharExist;
	}

}
