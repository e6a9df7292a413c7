/*
 * Once per regular bill, when billing finishes, copies a set of values from the bill's account and
 * its related records onto the bill as bill characteristics. The framework hands in the bill
 * through setBill, then calls invoke. invoke returns early for off-cycle bills and for bills that
 * already carry CHARPOST. Otherwise it runs a chain of HQL queries for the customer name, billing
 * address, service type, sanctioned load, sub-division, division, circle and book number, and
 * writes each value it finds through setBillCharValue. It then adds a meter-detail characteristic
 * via getMeterDetail. When the bill names a credit-note source bill, it also sets CM_PAUDT to N on
 * both the bill and the account.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.customerClass.algorithm.postBillCompletion.CustomerClassPostBillCompletionAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristics;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Post-bill-completion algorithm whose query results are kept in instance fields for the length of
 * one invoke call; setBill must run before invoke because every query binds this.bill's id.
 */
public class CmAddBillChars_Impl extends CmAddBillChars_Gen
implements CustomerClassPostBillCompletionAlgorithmSpot {
	Logger logger = LoggerFactory.getLogger(CmAddBillChars_Impl.class);

	/**
	 * Bill being processed, supplied by setBill; read by invoke and by the characteristic writers.
	 */
	private Bill bill = null;
	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA=null;
	/**
	 * Account characteristic of type BOOKNO, set only when the book-number query in invoke returns
	 * a row.
	 */
	private AccountCharacteristic acctcharId=null;
	/**
	 * Premise characteristic of type SDOFICE; its first foreign-key value is both written as
	 * PNSDIV and used as the service point id when looking up the division.
	 */
	private PremiseCharacteristic premcharId=null;
	/**
	 * Reused for two lookups: first it holds the DIV characteristic, then it is overwritten by the
	 * CIR characteristic.
	 */
	private ServicePointCharacteristic spCharId=null;
	/**
	 * First non-zero contract quantity among the bill's service agreements; its value becomes the
	 * sanctioned load and its type decides which characteristic receives it.
	 */
	private ServiceAgreementContractQuantity saConQtyId=null;
	/**
	 * Premise of one of the bill's segments; used for the address when the account person's
	 * billing address source is not the person.
	 */
	private Premise premId=null;
	/**
	 * First person-name row found for any person linked to the bill's account.
	 */
	PersonName personNameId=null;
	/**
	 * Holds the value of the BILLTYPE characteristic; when the bill has several, the last one
	 * iterated wins.
	 */
	private String billBasis=null;
	/**
	 * Meter configuration type code read in getMeterDetail from the current meter history row.
	 */
	String meterConfigType=null;

	@Override
	public void setBill(Bill bill) {
		this.bill = bill;
	}
	/**
	 * Created fresh inside getMeterDetail to resolve the account's service point and service
	 * agreement ids.
	 */
	CCBUtils ccbUtils=null;

	/**
	 * Every exception thrown anywhere in the body is caught at the end and only printed, so a
	 * failing query stops the remaining characteristics but does not fail bill completion.
	 */
	public void invoke(){
		try {
			Account account= bill.getAccount();
			// Only bills without an off-cycle bill generator id are processed; an id that trims to
			// an empty string counts as none.
			if (bill.getOffCycleBillGeneratorId().trim()== null || bill.getOffCycleBillGeneratorId().trim().equalsIgnoreCase("")) {

				BillCharacteristics billChars= bill.getCharacteristics();
				Iterator<BillCharacteristic> itr=billChars.iterator();
				BillCharacteristic billChar = null;
				// Stays the literal "N" unless a CHARPOST characteristic is found; the identity
				// comparison below relies on that literal being left untouched.
				String isCharExist="N";
				while (itr.hasNext()) {
					billChar = itr.next();
					// CHARPOST is written at the end of a successful run, so finding it here means
					// this bill was already handled.
					if (billChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim().equals("CHARPOST")) {
						isCharExist="Y";
					}
					if (billChar.fetchIdCharacteristicType().getId().getIdValue().toString().trim().equals("BILLTYPE")) {
						billBasis=billChar.getCharacteristicValue().trim();
					}

				}
				// characteristics are posted only once per bill (marked by CHARPOST)
				if (isCharExist=="N") {

					// Picks the name of a person tied to the bill's account through AccountPerson;
					// if the account has several persons, no ordering decides which name comes
					// first.
					Query query5= createQuery("from PersonName personName where personName.id.person in (select acctperson.id.person "
							+ "from AccountPerson acctperson where   acctperson.id.account in (select bill.account from Bill bill "
							+ " where bill.id=:billId))");
					query5.bindId("billId", (StringId) this.bill.getId());
					if(query5.list().size()>0){
						personNameId=(PersonName)query5.list().get(0);
					}
					
					String saCharValue = null;
					// Reads the CMSTCD characteristic of the service agreements on the bill's
					// segments, sorted newest effective date first, so rows.get(0) is the latest
					// value.
					Query query1 = createQuery(" from ServiceAgreementCharacteristic sachar where "
							+ "sachar.id.characteristicType='CMSTCD' and "
							+ "sachar.id.serviceAgreement in (select bs.serviceAgreement from BillSegment bs "
							+ " where bs.billId=:billId) ");
					query1.bindId("billId", (StringId) this.bill.getId());
					query1.addResult("effectiveDate", "sachar.id.effectiveDate");
					query1.orderBy("effectiveDate", -1);
					query1.addResult("saChar", "sachar.characteristicValue");
					if (query1.list().size() > 0) {
						List<QueryResultRow> rows = query1.list();
						saCharValue = rows.get(0).getString("saChar");
					}


					BigDecimal santionedLoad=null;
					String cqType=null;
					// Contract quantities equal to zero are excluded, so the sanctioned load comes
					// from the first agreement that has a real quantity.
					Query slQuery=createQuery("from ServiceAgreementContractQuantity sacq where "
							+ "sacq.contractQuantity !='0' "
							+ " and sacq.id.serviceAgreement in (select bs.serviceAgreement from BillSegment bs "
							+ " where bs.billId=:billId)");
					slQuery.bindId("billId", (StringId) bill.getId());
					if (slQuery.list().size()>0) {
						saConQtyId=(ServiceAgreementContractQuantity)slQuery.list().get(0);
						santionedLoad=saConQtyId.getContractQuantity();
						// The unit is taken from the contract quantity type id starting at index
						// 4; for example, an id such as ABCDKVA gives KVA.
						cqType=saConQtyId.fetchIdContractQuantityType().getId().getIdValue().substring(4).trim();
					}



					// Finds the SDOFICE characteristic of a premise on the bill's segments; the
					// later division and circle lookups depend on it.
					Query query2 = createQuery(" from PremiseCharacteristic premchar "
							+ "where premchar.id.characteristicType='SDOFICE' and "
							+ "premchar.id.premise in (select bs.premiseId from BillSegment bs "
							+ " where bs.billId=:billId)");
					query2.bindId("billId", (StringId) this.bill.getId());
					if (query2.list().size() > 0) {
						premcharId = (PremiseCharacteristic) query2.list().get(0);
					}

					String division=null;
					// Two-step chain: the SDOFICE foreign key is treated as a service point id
					// whose DIV characteristic gives the division, and the division is then
					// treated as a service point id whose CIR characteristic gives the circle.
					if(notNull(premcharId))
					{
					Query divQuery=createQuery("from ServicePointCharacteristic spChar where "
							+ "spChar.id.characteristicType='DIV'  "
							+ "and spChar.id.servicePoint = :spId");
					divQuery.bindId("spId", (StringId) new ServicePoint_Id(premcharId.getCharacteristicValueForeignKey1()));
					if (divQuery.list().size() > 0) {
						spCharId = (ServicePointCharacteristic) divQuery.list().get(0);
						if(notNull(spCharId))
						{
						division=spCharId.getCharacteristicValueForeignKey1();
						}
					}
					
					}

					String circle=null;

					if(notNull(division)){
						Query circleQuery=createQuery("from ServicePointCharacteristic spChar where "
							+ "spChar.id.characteristicType='CIR'  "
							+ "and spChar.id.servicePoint = :spId");
						circleQuery.bindId("spId", (StringId) new ServicePoint_Id(division));
				
		            if(circleQuery.list().size()>0){
				     spCharId=(ServicePointCharacteristic)circleQuery.list().get(0);
				    	if(notNull(spCharId))
				    	{
						circle=spCharId.getCharacteristicValueForeignKey1();
				    	}
						
		            }
				}



				// Book number comes from the account's BOOKNO characteristic, stored as an ad hoc
				// value.
				Query<AccountCharacteristic_Id> query3 = createQuery(" from AccountCharacteristic acctchar where "
						+ "acctchar.id.characteristicType='BOOKNO' and "
						+ "acctchar.id.account in (select bill.account from Bill bill "
						+ " where bill.id=:billId)");
				query3.bindId("billId", (StringId) this.bill.getId());
				if (query3.list().size() > 0) {
					acctcharId = (AccountCharacteristic) query3.list().get(0);
				}


				AccountPerson accountPerson=null;
				// Takes the first AccountPerson row of the bill's account; its bill address source
				// decides where the address comes from.
				Query billingAddFlag= createQuery("from AccountPerson acctperson where "
						+ "  acctperson.id.account in (select bill.account from Bill bill "
						+ " where bill.id=:billId)");
				billingAddFlag.bindId("billId", (StringId) this.bill.getId());
				if(billingAddFlag.list().size()>0){
					accountPerson=(AccountPerson)billingAddFlag.list().get(0);
				}

				String premiseAddress=null;
				Person personId=null;


				// When the address source is the person, the person's mailing address is used;
				// otherwise the address of a premise on the bill's segments is used.
				if(accountPerson.getBillAddressSource().isPerson()==true){
					Query query4 = createQuery(" from Person per where  per.id=:personId ");
					query4.bindId("personId", (StringId) accountPerson.fetchIdPerson().getId());
					if (query4.list().size() > 0) {
						personId = (Person) query4.list().get(0);

						// Joins the four address lines, city, state, postal code and country code
						// with single spaces; each part is trimmed, so an empty line still leaves
						// its separating space.
						premiseAddress=personId.getAddress1().trim()+" "+personId.getAddress2().trim()+" "+personId.getAddress3().trim()+" "+personId.getAddress4().trim()+" "+
								personId.getCity().trim()+" "+personId.getState().trim()+" "+personId.getPostal().trim()+" "+personId.getCountryId().getIdValue().trim(); 
					}
				}
				else
				{
					// The premise comes from the bill's own segments, not from the account, so a
					// bill with several premises takes whichever row the query returns first.
					Query query4 = createQuery(" from Premise prem where  prem.id in (select bs.premiseId from BillSegment bs "
							+ " where bs.billId=:billId)");
					query4.bindId("billId", (StringId) this.bill.getId());
					if (query4.list().size() > 0) {
						premId = (Premise) query4.list().get(0);
						premiseAddress=premId.getAddress1().trim()+" "+premId.getAddress2().trim()+" "+premId.getAddress3().trim()+" "+premId.getAddress4().trim()+" "+
								premId.getCity().trim()+" "+premId.getState().trim()+" "+premId.getPostal().trim()+" "+premId.getCountryId().getIdValue().trim(); 
					}

				}


				//get charType condition as per id value

				if(notNull(personNameId)){
					// Each characteristic below is written only when its source value was found;
					// missing values leave that characteristic off the bill.
					setBillCharValue("PNNAME",personNameId.getEntityName());
				}

				if(notNull(premiseAddress)){
					setBillCharValue("PNADDR",premiseAddress);
				}
				
				if(notNull(saCharValue)){
					setBillCharValue("PNSTYPE",saCharValue.trim());
				}
				
				// The load is written to a characteristic chosen by unit: KW to PNSLOAD, KVA to
				// PNSLKVA, BHP to PNSLBHP; any other unit writes nothing.
				if(notNull(santionedLoad))
				{
					if(cqType.equalsIgnoreCase("KW")){
						
					setBillCharValue("PNSLOAD",santionedLoad.toString());
					}
					else if(cqType.equalsIgnoreCase("KVA")){
						
					setBillCharValue("PNSLKVA",santionedLoad.toString());
					}
					else if(cqType.equalsIgnoreCase("BHP")){
						
					setBillCharValue("PNSLBHP",santionedLoad.toString());
					}
				}

				if(notNull(premcharId)){
					// PNSDIV stores the raw SDOFICE foreign key, while PNDIV below stores the
					// division found from it.
					setBillCharValue("PNSDIV",premcharId.getCharacteristicValueForeignKey1());
				}
				
				if(notNull(circle)){
					setBillCharValue("PNCIRCLE",circle);
				}
				
				if(notNull(division)){
					setBillCharValue("PNDIV",division);
				}


				if(notNull(acctcharId)){
					setBillCharValue("PNBOOKNO",acctcharId.getAdhocCharacteristicValue());
				}
				
				
				// Written after the other characteristics so that a later run of invoke sees
				// CHARPOST and skips the bill.
				setBillCharValue("CHARPOST", "Y");
				
				// Adds the MRIBSSNT characteristic from the account's current meter and
				// supply-purpose characteristic.
				getMeterDetail(account);
				
				//special condition for Print bill
				Bill_Id corrNote=bill.getCrNoteFromBillId();
				logger.info("correction not Id  >>>>>>>>>>"+corrNote);
				// CM_PAUDT is handled only for bills created from a credit note, that is, when
				// getCrNoteFromBillId is not null.
				CharacteristicType_Id billPrintCharTypId=new CharacteristicType_Id("CM_PAUDT");
				if(notNull(corrNote))
				{
					// An existing CM_PAUDT row is changed in place by SQL; otherwise a new one is
					// inserted. This keeps the bill from getting a second row with the same type
					// and sequence.
					boolean isBillCharExist=isBillCharExist(bill,billPrintCharTypId.getEntity());
					if(isBillCharExist)
					{
						updateBillChar(bill,billPrintCharTypId.getEntity(),"N");
					}
					else
					{
						setBillCharValue(billPrintCharTypId.getIdValue(), "N");
					}
					
					// The account side follows the same rule: update when a CM_PAUDT account
					// characteristic exists, otherwise add one dated today.
					boolean isAccountCharExist=isAccountCharExist(bill.getAccount(),billPrintCharTypId.getEntity());
					if(isAccountCharExist){
					updateAccountChar(bill.getAccount(),billPrintCharTypId.getEntity(),"N");
					}
					else
					{
						setAccountCharValue(billPrintCharTypId.getIdValue(),"N");
					}
					
					}
				}

			}

		}  catch (Exception e) {
			// Swallows every failure from the steps above after printing the stack trace;
			// characteristics already added stay in place.
			e.printStackTrace();
		}
		 
		}
			
	/**
	 * Adds an account characteristic for the bill's account, effective today. The value goes into
	 * the ad hoc, predefined or foreign-key field according to the type's value kind; a type of
	 * any other kind gets a row with no value.
	 */
	private void setAccountCharValue(String charType, String string) {

		CharacteristicType characteristicType = new CharacteristicType_Id(charType)
				.getEntity();

		try{
			// An unknown type code resolves to no entity, and then nothing is written.
			if (notNull(characteristicType)) {
				AccountCharacteristic_Id acctCharId= new AccountCharacteristic_Id(characteristicType,
						this.bill.getAccount(), getSystemDateTime().getDate());
				AccountCharacteristic_DTO acctCharDto = new AccountCharacteristic_DTO();
				acctCharDto.setId(acctCharId);

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					acctCharDto.setAdhocCharacteristicValue(string);
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					acctCharDto.setCharacteristicValue(string);
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					acctCharDto.setCharacteristicValueForeignKey1(string);
				}

				// newEntity persists the DTO; a row with the same type and effective date for the
				// account would clash with this key.
				acctCharDto.newEntity();

			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Sets the value on every account characteristic row of this type for the account, whatever
	 * its effective date, using native SQL instead of the entity API.
	 */
	private void updateAccountChar(Account account,
			CharacteristicType charType,  String charVal) {
		
		PreparedStatement updateAccountCharStmt = null;
		String updateAccountChar = null;
		String charValField = null;

		// The updated column follows the type's value kind: ad hoc goes to ADHOC_CHAR_VAL,
		// predefined to CHAR_VAL, foreign key to CHAR_VAL_FK1. Each bound value is declared
		// against the column it fills.
		if (charType.getCharacteristicType().isAdhocValue()) {
			updateAccountChar = "UPDATE CI_ACCT_CHAR SET ADHOC_CHAR_VAL=:charVal WHERE CHAR_TYPE_CD=:charType AND ACCT_ID=:acctId";
			charValField = "ADHOC_CHAR_VAL";
		}

		else if (charType.getCharacteristicType().isPredefinedValue()) {
			updateAccountChar = "UPDATE CI_ACCT_CHAR SET CHAR_VAL=:charVal WHERE CHAR_TYPE_CD=:charType AND ACCT_ID=:acctId";
			charValField = "CHAR_VAL";
		}

		else if (charType.getCharacteristicType().isForeignKeyValue()) {
			updateAccountChar = "UPDATE CI_ACCT_CHAR SET CHAR_VAL_FK1=:charVal WHERE CHAR_TYPE_CD=:charType AND ACCT_ID=:acctId";
			charValField = "CHAR_VAL_FK1";
		}

		logger.info("updateStmt >>>>>>>>>>>> " + updateAccountChar);
		try {

			updateAccountCharStmt = this.createPreparedStatement(updateAccountChar);
			updateAccountCharStmt.bindString("charVal", charVal, charValField);
			updateAccountCharStmt.bindString("charType", charType.getId().getIdValue().trim(), "CHAR_TYPE_CD");
			updateAccountCharStmt.bindString("acctId", account.getId().getIdValue(), "ACCT_ID");
			updateAccountCharStmt.executeUpdate();
			logger.info("updated account char >>>>>>>>>" + charType);
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("***--- Exception Occurred while updating ---***" + e.getMessage());
		}
		
	}

	/**
	 * Returns true as soon as any characteristic on the account has the given type, compared
	 * trimmed and case-insensitively; the logged value is only for tracing.
	 */
	private boolean isAccountCharExist(Account acct, CharacteristicType characteristicType) {
		boolean isAccountCharExist=false;
		AccountCharacteristics accountChars=acct.getCharacteristics();
		Iterator<AccountCharacteristic> accountCharItr=accountChars.iterator();
		while(accountCharItr.hasNext())
		{
			AccountCharacteristic accountChar=null;
			String accountCharType=null;
			accountChar=accountCharItr.next();
			accountCharType=accountChar.getId().getCharacteristicType().getId().getIdValue().trim();

			if(characteristicType.getId().getIdValue().trim().equalsIgnoreCase(accountCharType))
			{
				logger.info("BIll Print char Val >>> "+accountChar.getCharacteristicValue()); 
				isAccountCharExist=true;
				break;
			}
		}
		return isAccountCharExist;
	}
	/**
	 * Native SQL update of every CI_BILL_CHAR row for this bill and type, whatever its sequence,
	 * with the value column chosen the same way as for account characteristics.
	 */
	private void updateBillChar(Bill bill, CharacteristicType charType, String charVal) {
		PreparedStatement updateBillCharStmt = null;
		String updateBillChar = null;
		String charValField = null;

		if (charType.getCharacteristicType().isAdhocValue()) {
			updateBillChar = "UPDATE CI_BILL_CHAR SET ADHOC_CHAR_VAL=:charVal WHERE CHAR_TYPE_CD=:charType AND BILL_ID=:billId";
			charValField = "ADHOC_CHAR_VAL";
		}

		else if (charType.getCharacteristicType().isPredefinedValue()) {
			updateBillChar = "UPDATE CI_BILL_CHAR SET CHAR_VAL=:charVal WHERE CHAR_TYPE_CD=:charType AND BILL_ID=:billId";
			charValField = "CHAR_VAL";
		}

		else if (charType.getCharacteristicType().isForeignKeyValue()) {
			updateBillChar = "UPDATE CI_BILL_CHAR SET CHAR_VAL_FK1=:charVal WHERE CHAR_TYPE_CD=:charType AND BILL_ID=:billId";
			charValField = "CHAR_VAL_FK1";
		}

		logger.info("updateStmt >>>>>>>>>>>> " + updateBillChar);
		try {

			updateBillCharStmt = this.createPreparedStatement(updateBillChar);
			updateBillCharStmt.bindString("charVal", charVal, charValField);
			updateBillCharStmt.bindString("charType", charType.getId().getIdValue().trim(), "CHAR_TYPE_CD");
			updateBillCharStmt.bindString("billId", bill.getId().getIdValue(), "BILL_ID");
			updateBillCharStmt.executeUpdate();
			logger.info("updated service Agrement char >>>>>>>>>" + charType);
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("***--- Exception Occurred while Inserting ---***" + e.getMessage());
		}
		
	}
	/**
	 * Scans the bill's loaded characteristics and stops at the first whose trimmed type code
	 * matches, ignoring case.
	 */
	private boolean isBillCharExist(Bill bill, CharacteristicType characteristicType) {
		boolean isBillCharExist=false;
		BillCharacteristics billChars=bill.getCharacteristics();
		Iterator<BillCharacteristic> billCharItr=billChars.iterator();
		while(billCharItr.hasNext())
		{
			BillCharacteristic billChar=null;
			String billCharType=null;
			billChar=billCharItr.next();
			billCharType=billChar.getId().getCharacteristicType().getId().getIdValue().trim();

			if(characteristicType.getId().getIdValue().trim().equalsIgnoreCase(billCharType))
			{
				logger.info("BIll Print char Val >>> "+billChar.getCharacteristicValue()); 
				isBillCharExist=true;
				break;
			}
		}
		return isBillCharExist;
	}

	/**
	 * Adds one bill characteristic with sequence 10. Each type is therefore written at most once
	 * per bill by this method, and a second write of the same type in one run would collide on the
	 * key.
	 */
	private void setBillCharValue(String charElement, String string) {

		BillCharacteristic_Id bllCharId;

		CharacteristicType characteristicType = getBillCharTypeName(charElement);
		try{
			if (notNull(characteristicType)) {
				bllCharId= new BillCharacteristic_Id(characteristicType.getId(), this.bill.getId(),
						BigInteger.TEN);
				BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();
				bllCharDto.setId(bllCharId);

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					bllCharDto.setAdhocCharacteristicValue(string);
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					bllCharDto.setCharacteristicValue(string);
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					bllCharDto.setCharacteristicValueForeignKey1(string);
				}

				bllCharDto.newEntity();

			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Resolves a characteristic type code to its entity; callers check the result with notNull
	 * before using it.
	 */
	public final CharacteristicType getBillCharTypeName(String charElement) {
		return new CharacteristicType_Id(charElement).getEntity();
	}
	
	
	@Override
	public void getMeterDetail(Account account) {
		logger.info("**********Account ID**********" + account);

		// Restricts the service point lookup to status flags C and R; the condition text is
		// appended to the query inside CCBUtils.
		String queryCondition = " and CSP.SP_STATUS_FLG in ('C' , 'R') ";
		ccbUtils = new CCBUtils();
		PreparedStatement preparedStatement  = null;
		
		String spId = ccbUtils.getSPId(account, queryCondition);
		// Resolves the service point to its meter history row that has no removal time, that is,
		// the meter still installed.
		String spMtrHistId = getSpMtrHistId(spId);

		// Joins meter, meter configuration and service point meter history to get the meter's ids,
		// status and configuration type for that history row.
		String query = "SELECT mtr.MTR_ID , mtr.BADGE_NBR , mtr.MTR_STATUS_FLG , mtr.SERIAL_NBR , mtr_config.MTR_CONFIG_TY_CD "
				+ "FROM CI_MTR mtr ,CI_MTR_CONFIG mtr_config , CI_SP_MTR_HIST mtr_hist " + "WHERE "
				+ "mtr_config.MTR_ID = mtr.MTR_ID " + "and " + "mtr_config.MTR_CONFIG_ID = mtr_hist.MTR_CONFIG_ID "
				+ "and mtr_hist.SP_MTR_HIST_ID = :spMtrHistId";

		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("spMtrHistId", spMtrHistId, "SP_MTR_HIST_ID");
		String mtrId = null;
		String badgeNBR = null;
		String serialNBR = null;
		String mtrStatusFlag = null;
		String tarrifType=null;

		List<SQLResultRow> rows = preparedStatement.list();
		// Only the first row is used. With no row, the meter fields stay null and meterConfigType
		// keeps whatever value it already had.
		if (rows.size() > 0) {
			SQLResultRow sqlResultRow = rows.get(0);
			mtrId = sqlResultRow.getString("MTR_ID").trim();
			badgeNBR = sqlResultRow.getString("BADGE_NBR").trim();
			mtrStatusFlag = sqlResultRow.getString("MTR_STATUS_FLG").trim();
			serialNBR = sqlResultRow.getString("SERIAL_NBR").trim();
			meterConfigType = sqlResultRow.getString("MTR_CONFIG_TY_CD").trim();
			logger.info("Meter Config Type Cd >>>>>>> " + meterConfigType);

		}

		// Service agreements are limited to status codes 20, 30, 40 and 50 when choosing the one
		// whose supply purpose is read.
		queryCondition = "and CSA.SA_STATUS_FLG in ('20', '30', '40', '50')";

		String saId = ccbUtils.getSAId(account, queryCondition);

		String queryTarrifType = "select CHAR_VAL from CI_SA_CHAR where CHAR_TYPE_CD ='PUROFSUP' and SA_ID=:saId";
		preparedStatement = createPreparedStatement(queryTarrifType);
		preparedStatement.bindString("saId", saId, "SA_ID");

		List<SQLResultRow> row = preparedStatement.list();
		if (row.size() > 0) {
			SQLResultRow sqlResultRow = row.get(0);
			tarrifType = sqlResultRow.getString("CHAR_VAL").trim();
		}


		// Null parts print as the text null through string concatenation; for example, meter M1,
		// badge B7, status A, serial S9 and tariff T2 give M1,B7,A,S9,T2.
		String mtrDtl = mtrId + "," + badgeNBR + "," + mtrStatusFlag + "," + serialNBR + "," + tarrifType;
		logger.info("**********mtrDtl**********" + mtrDtl);
		setBillCharValue("MRIBSSNT",mtrDtl);

	}
	
	
	/**
	 * Returns the id of the first history row for the service point that has no removal time, or
	 * null when there is none.
	 */
	private String getSpMtrHistId(String spId) {

		logger.info("**********Service point ID**********" + spId);
		String newSPMtrHistId = null;
		PreparedStatement preparedStatement = null;
		String query = " SELECT SP_MTR_HIST_ID  FROM CI_SP_MTR_HIST WHERE SP_ID=:spIdStr AND REMOVAL_DTTM IS NULL";

		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("spIdStr", spId, "sp_id");
		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			newSPMtrHistId = sqlResultRow.getString("SP_MTR_HIST_ID");
		}

		return newSPMtrHistId;
	}
	
	@SuppressWarnings("unused")
	private BigDecimal getSQVal(String bsegIdParam) {
		logger.info("**********Bseg ID**********" + bsegIdParam);
		BigDecimal sqVal = null;
		PreparedStatement preparedStatement = null;
		String query = "SELECT INIT_SQ , BILL_SQ from CI_BSEG_SQ where BSEG_ID =:bsegId AND SQI_CD in ('XSUMTOU' , 'XX-L1CEI' ,'L1CEKVAH' , 'XX-CLRND' ,'XX-CRKVN')";

		preparedStatement = createPreparedStatement(query);
		preparedStatement.bindString("bsegId", bsegIdParam, "BSEG_ID");

		SQLResultRow sqlResultRow = preparedStatement.firstRow();
		if (notNull(sqlResultRow)) {
			sqVal = sqlResultRow.getBigDecimal("INIT_SQ");

		}

		return sqVal;
	}
	
	
	/**
	 * Asks the CMBLCONSUM business service for the account's billed consumption and returns its
	 * billDetails elements.
	 */
	public List<Element> getBilledUnits(Account_Id account_Id) {

		List<Element> elementList = new ArrayList<Element>();

		Document requestForBilledUnits = DocumentHelper.createDocument();
		Document responseForBilledUnits = DocumentHelper.createDocument();

		Element root = requestForBilledUnits.addElement("CMBLCONSUM");
		root.addElement("accountId").addText(account_Id.getIdValue().trim());
		// Start and end date are both today's system date, so the request covers a single day.
		root.addElement("StartDate").addText(getSystemDateTime().getDate().toString());
		root.addElement("endDate").addText(getSystemDateTime().getDate().toString());
		logger.info("document schema--->" + requestForBilledUnits.asXML());
		try {
			// On failure the exception is logged and the empty document created above is still
			// used for the response.
			responseForBilledUnits = BusinessServiceDispatcher.execute(requestForBilledUnits);
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("Getting exception during counsuption calculation >>>>>>>>>>> " + e.getMessage());
		}
		Element rootElement = responseForBilledUnits.getRootElement();
		elementList = rootElement.elements("billDetails");
		return elementList;
	}

	@SuppressWarnings("unused")
	private HashMap<String, BigDecimal> getConsuptionDetails(List<Element> eleList) {

		int counter = 0;
		int totalKVAHCounter = 0;
		int totalKWHCounter = 0;
		int totalKWCounter = 0;
		int totalKVACounter = 0;

		int loopKVAHCounter = 0;
		int loopKWHCounter = 0;
		int loopKWCounter = 0;
		int loopKVACounter = 0;

		BigDecimal billedUnitKWH = BigDecimal.ZERO;
		BigDecimal billedUnitKVAH = BigDecimal.ZERO;
		BigDecimal billedUnitKVA = BigDecimal.ZERO;
		BigDecimal billedUnitKW = BigDecimal.ZERO;

		HashMap<String, BigDecimal> billedUnitMap = new HashMap<String, BigDecimal>();

		// First pass counts the rows per unit, so the second pass knows when it has reached a
		// unit's last row.
		if (eleList.size() > 0) {
			for (Element rowelement : eleList) {
				if (rowelement.elementText("unitOfMeasure").equals("KVAH")) {
					totalKVAHCounter++;
				} else if (rowelement.elementText("unitOfMeasure").equals("KWH")) {
					totalKWHCounter++;
				} else if (rowelement.elementText("unitOfMeasure").equals("KVA")) {
					totalKVACounter++;
				} else if (rowelement.elementText("unitOfMeasure").equals("KW")) {
					totalKWCounter++;
				}
			}
			logger.info("total KVAH element are/is" + totalKVAHCounter);
			logger.info("total KWH element are/is" + totalKWHCounter);
			logger.info("total KVA element are/is" + totalKVACounter);
			logger.info("total KW element are/is" + totalKWCounter);

			// Second pass accumulates the values. For example, KWH rows of 100 and 150 give 250,
			// and KW rows of 40 and 55 give 55.
			for (Element row : eleList) {

				counter++;
				String biledUnits = row.elementText("billedUnits");
				String biledUOM = row.elementText("unitOfMeasure").trim();
				String billNumber = row.elementText("billNumber");

				// Rows without a bill number are skipped but were still counted in the first pass;
				// if such a row occurs, that unit's count is never reached and the unit gets no
				// map entry.
				if (StringUtilities.notEmptyOrBlank(billNumber)) {
					BigDecimal billedUnit = new BigDecimal(biledUnits);
					// energy units are summed, demand units keep the maximum
					if (biledUOM.equals("KWH")) {
						billedUnitKWH = billedUnitKWH.add(billedUnit);
						loopKWHCounter++;
						logger.info("loop for KWH" + loopKWHCounter);

						// The total is put into the map only when the last counted row of that
						// unit is processed.
						if (loopKWHCounter == totalKWHCounter) {
							billedUnitMap.put(biledUOM, billedUnitKWH);
						}

					} else if (biledUOM.equals("KVAH")) {
						billedUnitKVAH = billedUnitKVAH.add(billedUnit);
						loopKVAHCounter++;
						logger.info("loop for KVAH" + loopKVAHCounter);

						if (loopKVAHCounter == totalKVAHCounter) {
							billedUnitMap.put(biledUOM, billedUnitKVAH);
						}
					} else if (biledUOM.equals("KVA")) {

						// compareTo returns 1 only when the new value is strictly larger, so equal
						// values keep the earlier maximum.
						if (billedUnit.compareTo(billedUnitKVA) == 1) {
							billedUnitKVA = billedUnit;
						}

						loopKVACounter++;
						logger.info("loop for KVA" + loopKVACounter);

						if (loopKVACounter == totalKVACounter) {
							billedUnitMap.put(biledUOM, billedUnitKVA);
						}
					} else if (biledUOM.equals("KW")) {

						if (billedUnit.compareTo(billedUnitKW) == 1) {
							billedUnitKW = billedUnit;
						}

						loopKWCounter++;
						logger.info("loop for KW" + loopKWCounter);

						if (loopKWCounter == totalKWCounter) {
							billedUnitMap.put(biledUOM, billedUnitKW);
						}
					}
				}

			}

		}else{
			
			// An empty element list yields an empty map.
			return billedUnitMap;
		}

		return billedUnitMap;
	}
	/**
	 * Chooses the KWH total for SIMKW and NET_METER configurations and the KVAH total for the
	 * listed HT and KVAH configurations; any other type returns null. A null meterConfigType would
	 * fail on the first comparison.
	 */
	private BigDecimal getConsuption(String meterConfigType,HashMap<String, BigDecimal> consuptionMap){	

		BigDecimal consuption=null;
		if( meterConfigType.equalsIgnoreCase("SIMKW") || meterConfigType.equalsIgnoreCase("NET_METER")){
			consuption=consuptionMap.get("KWH");
		}
		else if(meterConfigType.equalsIgnoreCase("HT-NEW_TOU") || meterConfigType.equalsIgnoreCase("HT-TOU") || meterConfigType.equalsIgnoreCase("KVAHCFG")
				|| meterConfigType.equalsIgnoreCase("NET_MET_KVAH")){
			consuption=consuptionMap.get("KVAH");

		}
		return consuption;


	}
	@SuppressWarnings("unused")
	private BillSegment_Id getUtilityBsegId(){
			
			//utility BSEGID
			BillSegment_Id billSegId=null;
			Query query1 = createQuery("from BillSegment bseg "
					+ "where bseg.billId=:billId and"
					+ " bseg.serviceAgreement in (select sa.id from"
					+ " ServiceAgreement sa ,ServiceAgreementType sAgmntType where "
					+ "sa.account=:acct and sa.serviceAgreementType.id.saType=sAgmntType.id.saType and sAgmntType.serviceType=:serType)");
			query1.bindEntity("acct", (SimpleKeyedBusinessEntity) this.bill.getAccount());
			query1.bindId("serType", (StringId) new ServiceType_Id("E"));
			query1.bindId("billId", (StringId) this.bill.getId());
			query1.addResult("bsegId", "bseg.id");
			if(query1.list().size()>0)
			{
				// The result is the first row of the query cast to a segment id, or null when the
				// query returns nothing.
				billSegId=(BillSegment_Id) query1.firstRow();
			}
			
			
			return billSegId;
		}
	
	
	}
