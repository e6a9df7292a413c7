/*
 * Builds and writes audit rows for a meter change when a to-do case enters a status. setCase must
 * run first, because invoke reads the case to find the account, premise, user and case type.
 * invoke fills the shared map hm with one entry per audit column, drawing on the account, its main
 * person, the premise, the utility service agreement, the service point, the meter history, the
 * modem item and the meter characteristics through the private lookup helpers. It then maps the
 * case type through CI_LOOKUP_VAL and CI_WFM_OPT to an option value, which picks the meter history
 * row, the install-date query and how many rows to write. Values in hm are kept as ready-made SQL
 * text and written with plain Statements on the session connection captured when the instance is
 * built.
 */
package com.norritec.cm.domain.audit.audittable;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic;
import com.norritec.ccb.domain.meterread.item.entity.Item_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterEquipment;
import com.norritec.ccb.domain.meterread.meter.entity.MeterEquipments;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Serves as an enter-status algorithm for to-do cases. It reports no next status or transition of
 * its own and does all its work in invoke, keeping per-call data in instance fields that invoke
 * and the helpers share.
 */
public class CmAuditTableAlgo_Impl
  extends CmAuditTableAlgo_Gen
  implements EnterStatusAlgorithmSpot
{
  Logger logger = LoggerFactory.getLogger(CmAuditTableAlgo_Impl.class);
  /**
   * Account under audit. invoke sets it from the case, and the IU branch replaces it with the
   * account named by the NACCTID case characteristic. The meter characteristic rules read its bill
   * cycle id, which happens before any replacement.
   */
  private Account account;
  /**
   * mtrid and meterid both refer to the meter reached through the service point meter history in
   * invoke. mtrid feeds the equipment walk and the meter master columns, and meterid is bound into
   * the characteristic query.
   */
  private Meter_Id mtrid;
  private Meter meterid;
  /**
   * Trimmed case type code of the case's current status. invoke binds it as value_name in the
   * CI_LOOKUP_VAL query to find the option type.
   */
  private String casetype = "";
  /**
   * Set only by setCase. invoke dereferences it on its first line, so setCase has to be called
   * before invoke.
   */
  ToDoCase todocase;
  Item itmid = null;
  /**
   * Pattern placed inside the SQL to_date calls built in invoke. It must describe the same text
   * that dateFormat produces, yyyy-MM-dd, or the database cannot parse the dates.
   */
  String to_date_format = "yyyy-MM-dd";
  DateFormat dateFormat = new DateFormat("yyyy-MM-dd");
  /**
   * Column values for cm_audit_tbl, keyed by name. Entries hold SQL-ready text: quoted columns
   * take escaped strings or NA, while date columns hold either a to_date(...) expression or the
   * bare word null and are concatenated without quotes. Because the map is a field, an entry
   * written by an earlier step stays until a later step overwrites it.
   */
  HashMap hm = new HashMap();
  ServicePointMeterHistory_Id servicePointMeterHistory_Id = null;
    
	/**
	 * The session and its connection are read once, when the object is created, and every
	 * Statement in invoke is created from this connection.
	 */
	FrameworkSession session = (FrameworkSession) SessionHolder.getSession();
	Connection con= session.getConnection();
	
	
	/**
	 * This override and the next two return null, so the algorithm supplies no next status,
	 * transition condition or auto-transition flag.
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
		todocase= toDoCase;
	}

	/**
	 * The original status is not used, and the method keeps nothing.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	/**
	 * Looks up one option of the CTCHNGFLAG feature configuration. Each option type is trimmed and
	 * compared to key ignoring case, and the value of the first match in set iteration order is
	 * returned, or null when nothing matches. invoke reads the same workflow name through a direct
	 * SQL query on CI_WFM_OPT instead.
	 */
	@Override
	public String getOptionValue(String key)
	  {
	    String value = null;
	    FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id("CTCHNGFLAG");
	    Set setOptions = featureConf_Id.getEntity().getOptions().asSet();
	    Iterator iteratorOptions = setOptions.iterator();
	    FeatureConfigurationOption featureConfigurationOption = null;
	    while (iteratorOptions.hasNext())
	    {
	      featureConfigurationOption = (FeatureConfigurationOption)iteratorOptions.next();
	      if (featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase(key))
	      {
	        value = featureConfigurationOption.getValue();
	        break;
	      }
	    }
	    return value;
	  }
	
	
	/**
	 * Adds up every contract quantity of the agreement, whatever its type. Quantities of 10 and 5
	 * under two types give 15, and an agreement with no quantities gives zero. Each step logs the
	 * type, the quantity and the running total.
	 */
	private BigDecimal getSanctionLoad(ServiceAgreement sa)
	  {
	    BigDecimal load = BigDecimal.ZERO;
	    ServiceAgreementContractQuantity contractQuantity = null;
	    Iterator i = sa.getId().getEntity().getContractQuantities().asSet().iterator();
	    while (i.hasNext())
	    {
	      contractQuantity = (ServiceAgreementContractQuantity)i.next();
	      load = load.add(contractQuantity.getContractQuantity());
	      this.logger.info(contractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim() + "-----------" + contractQuantity.getContractQuantity().toString() + "----" + load.toString());
	    }
	    return load;
	  }
 	/**
 	 * Returns the first phone of type MOB met while iterating the person's phones, trimmed and
 	 * escaped for SQL, or NA when the person has no such phone. When a person has several mobile
 	 * numbers, which one is returned depends on the set's iteration order.
 	 */
 	private String getPersonPhone(Person person)
	  {
	    String phoneNum = "NA";
	    String mobPhone = "MOB";
	    Iterator i = person.getId().getEntity().getPhones().asSet().iterator();
	    while (i.hasNext())
	    {
	      PersonPhone ph = (PersonPhone)i.next();
	      if (ph.getPhoneType().getId().getIdValue().trim().equals(mobPhone))
	      {
	        phoneNum = ph.getPhone().trim();
	        break;
	      }
	    }
	    return escapeSqlLiteral(phoneNum);
	  }
	
	/**
	 * Returns the trimmed, escaped value of the agreement characteristic of the given type, or NA
	 * when none matches. The loop has no break, so when several rows share the type the last one
	 * iterated wins.
	 */
	private String getSACharVal(ServiceAgreement sa, String charType)
 	  {
 	    String saCharVal = "NA";
 	    Iterator i = sa.getId().getEntity().getCharacteristics().asSet().iterator();
 	    while (i.hasNext())
 	    {
 	      ServiceAgreementCharacteristic saChar = (ServiceAgreementCharacteristic)i.next();
 	      if (saChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType))
 	      {
 	        saCharVal = saChar.getCharacteristicValue().trim();
 	      }
 	    }
 	    return escapeSqlLiteral(saCharVal);
 	  }
 	
 	/**
 	 * Follows the same scheme as getSACharVal, but for service point characteristics: the last
 	 * matching row wins, NA is returned when none matches, and the result is escaped for SQL.
 	 */
 	private String getSpCharVal(ServicePoint sp, String charType)
	  {
	    String spCharVal = "NA";
	    Iterator i = sp.getId().getEntity().getCharacteristics().asSet().iterator();
	    while (i.hasNext())
	    {
	      ServicePointCharacteristic spChar = (ServicePointCharacteristic)i.next();
	      if (spChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType))
	      {
	        spCharVal = spChar.getCharacteristicValue().trim();
	      }
	    }
	    return escapeSqlLiteral(spCharVal);
	  }
 	
	/**
	 * Returns the person id of the account person flagged as main customer, stopping at the first
	 * one found, or null when no person carries the flag.
	 */
	private String getpersonid(Account acct)
	  {
	    String person = null;
	    Iterator i = acct.getPersons().asSet().iterator();
	    while (i.hasNext())
	    {
	      AccountPerson accountPerson = (AccountPerson)i.next();
	      if (accountPerson.getIsMainCustomer().equals(Bool.TRUE))
	      {
	        person = accountPerson.getId().getPersonId().getIdValue();
	        break;
	      }
	    }
	    return person;
	  }

	// Doubles single quotes so free text can be embedded in a SQL string literal.
	private String escapeSqlLiteral(String value)
	  {
	    // A null value passes through unchanged. Otherwise each quote is doubled, so it's becomes
	    // it''s inside the generated INSERT text.
	    return value == null ? null : value.replace("'", "''");
	  }
	  
	/**
	 * Adds PersonId, PhoneNumber and name for the account's main customer to hm and returns the
	 * same map, which callers assign back. A main customer must exist, because its id is trimmed
	 * at once. The person is then re-read by a query on that id, and if the query finds no row
	 * only PersonId is written and a log line records it.
	 */
	private HashMap getPersonInformation(HashMap hm, Account account)
	  {
	    String personid = getpersonid(account.getId().getEntity()).trim();
	    Person persid = new Person_Id(personid.trim()).getEntity();
	    hm.put("PersonId", personid);
	    Query personQuery = createQuery("from Person per where per.id= :perid");
	    personQuery.bindId("perid", (StringId)persid.getId());
	    Person pid = (Person)personQuery.firstRow();
	    if (notNull(pid))
	    {
	      String personphone = getPersonPhone(pid);
	      hm.put("PhoneNumber", personphone);
	      if (isNull(personphone)) {
	        hm.put("PhoneNumber", "NA");
	      }
	      String personname = pid.getPersonPrimaryName();
	      // The primary name is escaped because it is placed inside quotes in the INSERT.
	      hm.put("name", escapeSqlLiteral(personname));
	    }
	    else
	    {
	      this.logger.info("there is no row existing for this person id");
	    }
	   
	    return hm;
	  }
	  
	private String getDisconnectionSTatus(ServicePoint sp)
	  {
	    String disconnectionStatus = "";
	    String sp_Status_flg = "";String sp_Src_flg = "";String temp_Disconn_Stat_flg = "";
	    if (sp_Status_flg == "l") {
	      disconnectionStatus = "P";
	    } else if (sp_Src_flg == "D") {
	      disconnectionStatus = "P";
	    } else if (temp_Disconn_Stat_flg == "Y") {
	      disconnectionStatus = "T";
	    } else {
	      disconnectionStatus = "E";
	    }
	    return disconnectionStatus;
	  }
	
	/**
	 * Reads the premise of the service point and returns the first foreign-key value of the last
	 * matching premise characteristic, trimmed and escaped. Unlike the other characteristic
	 * helpers, its default is an empty string, so a missing SDOFICE characteristic is written as
	 * '' rather than NA.
	 */
	private String getPremCharVal(ServicePoint sp, String charType)
	  {
	    String premCharVal = "";
	    Iterator i = sp.getId().getEntity().getPremise().getCharacteristics().asSet().iterator();
	    while (i.hasNext())
	    {
	      PremiseCharacteristic premChar = (PremiseCharacteristic)i.next();
	      if (premChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType)) {	        premCharVal = premChar.getCharacteristicValueForeignKey1().trim();
	      }
	    }
	    return escapeSqlLiteral(premCharVal);
	  }
	
	/**
	 * Returns the ad hoc value of the last item characteristic of the given type, escaped but not
	 * trimmed, or NA when none matches. If the matching row's ad hoc value is null, the result is
	 * null, which is why invoke tests each result with notNull.
	 */
	private String getItemCharVal(Item it, String charType)
	  {
	    String itemCharVal = "NA";
	    Iterator i = it.getId().getEntity().getCharacteristics().asSet().iterator();
	    while (i.hasNext())
	    {
	      ItemCharacteristic itemChar = (ItemCharacteristic)i.next();
	      if (itemChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals(charType))
	      {
	        itemCharVal = itemChar.getAdhocCharacteristicValue();
	      }
	    }
	   
	    return escapeSqlLiteral(itemCharVal);
	  }
	
	/**
	 * Finds the account's agreement whose type has service type E and the latest start date. Order
	 * by 2 sorts on start_dt descending, so firstRow gives the newest. Returns null when the
	 * account has no such agreement.
	 */
	private String getSAId(Account account)
	  {
	    String serviceagreementid = null;
	    StringBuilder queryString = new StringBuilder();
	    queryString.append(" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD and svc_type_cd='E' and csa.ACCT_ID=:accId order by 2 desc ");
	    PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
	    preparedStatement.bindId("accId", (StringId)account.getId());
	    SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
	    if (notNull(serviceQueryFirstRow)) {
	      serviceagreementid = serviceQueryFirstRow.getString("SA_ID");
	    }
	    
	    
	    return serviceagreementid;
	  }
	  /**
	   * Picks the account's first agreement, in query result order, whose service type is E and
	   * whose status is active, stopped or pending stop, and returns its trimmed id. Unlike
	   * getSAId it filters on status rather than start date. invoke calls it for the case account
	   * and again for the new account in the IU branch.
	   */
	  @Override
	  public String getUtilitySA(Account account){
		  
			  ServiceAgreement utilitySA =null;
			    String utilitySAType = "E";// svc_type_cd='E'
			    Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
			    saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity)account);
			    Iterator saIterator = saQuery.list().iterator();
			    while (saIterator.hasNext())
			    {
			      ServiceAgreement serviceAgreement = (ServiceAgreement)saIterator.next();
			      
	    if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase(utilitySAType)) &&  
	          (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isStopped() || serviceAgreement.getStatus().isPendingStop()) )
	      {
	        utilitySA = serviceAgreement;
	        break;
	      }
	    }
	    
	    
	    return utilitySA.getId().getIdValue().trim();
	  }
		
	
	
	  @Override
	  public void invoke()
	  {
		  
	    // Account, consumer number, division and premise all come from the case, so the case must
	    // carry an account and a premise that has a division.
	    account = todocase.getAccountId().getEntity();
	    hm.put("ConsumerNumber", todocase.getAccountId().getIdValue());
	    this.logger.info("the consumer number is  " + todocase.getAccountId().getIdValue());
	    hm.put("DiscomId", todocase.fetchPremise().fetchDivision().getId().getIdValue());
	    hm.put("PremisesID", todocase.fetchPremise().getId().getIdValue());
	    // The audit key is the current time as ddMMyyhhmmss followed by the account id: twelve
	    // digits for day, month, two-digit year, hour, minute and second, then the id. hh is a
	    // 12-hour field, so the same clock time in the morning and in the evening gives the same
	    // digits. The StringBuilder itself is stored, and its text is what reaches the INSERT.
	    SimpleDateFormat dt1 = new SimpleDateFormat("ddMMyyhhmmss");
	    String dateForFile = dt1.format(new Date());
	    StringBuilder sb = new StringBuilder();
	    sb.append(dateForFile);
	    sb.append(todocase.getAccountId().getIdValue());
	    this.logger.info("audit id is  ******* " + sb);
	    hm.put("Audit_Id", sb);
	    // The user id is trimmed before the isNull check, so the NA fallback applies only when the
	    // trimmed value is null.
	    String createdby = todocase.fetchUser().getId().getIdValue().trim();
	    hm.put("USER_ID", createdby);
	    if (isNull(createdby)) {
	      hm.put("USER_ID", "NA");
	    }
		
		
	    // The case type read here drives the option lookup further down.
	    casetype = todocase.getCaseStatus().fetchIdCaseType().getId().getIdValue().trim();
	    
		if (isNull(todocase.getAccountId())) 
	    {
	      this.logger.info("Specifies Account id is not available");
	      addError(MessageRepository.InvalidAcctId());
	    }
		 // Re-reads the account by id to get its bill cycle and customer class. Both are trimmed
		 // and stored without escaping.
		 Query AccQuery = createQuery("from Account a where a.id=:accId");
		    AccQuery.bindId("accId", (StringId)account.getId());
		    Account acct = (Account)AccQuery.firstRow();
	    hm.put("BILL_CYCLE_FLG", acct.getBillCycleId().getIdValue().trim());
	    hm.put("ConnectionCategory", acct.getCustomerClass().getId().getIdValue().trim());
	    hm = getPersonInformation(hm, account);
	    // The four address lines are joined with no separator between them, and the result is
	    // escaped as a single string.
	    StringBuilder personaddress = new StringBuilder();
	    personaddress.append(todocase.fetchPremise().getAddress1());
	    personaddress.append(todocase.fetchPremise().getAddress2());
	    personaddress.append(todocase.fetchPremise().getAddress3());
	    personaddress.append(todocase.fetchPremise().getAddress4());
	    hm.put("Address", escapeSqlLiteral(personaddress.toString()));
	    String personcity = todocase.fetchPremise().getCity();
	    hm.put("City", escapeSqlLiteral(personcity));
	    // A blank or null postal code is stored as NA; otherwise the trimmed code is escaped.
	    if(isBlankOrNull(todocase.fetchPremise().getPostal()))
	    {
	    hm.put("Postal", "NA");
	    }
	    else
	    {
	    	String personpostal =todocase.fetchPremise().getPostal().trim();
	    	hm.put("Postal", escapeSqlLiteral(personpostal));
	    }
	    // The agreement chosen by getUtilitySA supplies SaId, the LTHT characteristic stored as
	    // SupplyType, the energisation date and the sanctioned load.
	    String serviceagreementid = getUtilitySA(account);
	    hm.put("SaId", serviceagreementid);
	    ServiceAgreement sagreementid = new ServiceAgreement_Id(serviceagreementid.trim()).getEntity();
	    String charType = "LTHT";
	    String supplyType = getSACharVal(sagreementid, charType);
	    hm.put("SupplyType", supplyType);
	    // A missing start date becomes the bare word null, so the column receives SQL NULL.
	    // Otherwise the date is formatted as yyyy-MM-dd and wrapped in to_date with the matching
	    // pattern.
	    com.norritec.base.api.datatypes.Date energisationDate = sagreementid.getStartDate();
	    if (isNull(energisationDate))
	    {
	      hm.put("EnergisationDate", "null");
	    }
	    else
	    {
	      String date = dateFormat.format(energisationDate);
	      this.logger.info("the energisation date is  " + date);
	      hm.put("EnergisationDate", "to_date('" + date + "','" + to_date_format + "')");
	    }
	    // The summed contract quantity stays a BigDecimal and is later concatenated without
	    // quotes, so it reaches SQL as a number.
	    BigDecimal sanctionedLoad = new BigDecimal(0);
	    sanctionedLoad = getSanctionLoad(sagreementid);
	    hm.put("SanctionedLoad", sanctionedLoad);
	    // Takes the first service point linked to the agreement; all service point data below
	    // comes from this one link.
	    Query SaSpQuery = createQuery("from ServiceAgreementServicePoint sasp where sasp.serviceAgreement=:said");
	    SaSpQuery.bindId("said", (StringId)sagreementid.getId());
	    ServiceAgreementServicePoint serviceasp = (ServiceAgreementServicePoint)SaSpQuery.firstRow();
	    this.logger.info("the Service point id is  " + serviceasp.getServicePoint().getId().getIdValue());
	    hm.put("ServicePointID", serviceasp.getServicePoint().getId().getIdValue());
	    String spoId = serviceasp.getServicePoint().getId().getIdValue();
	    ServicePoint_Id spId = new ServicePoint_Id(spoId.trim());
	    String servicepoint =serviceasp.getServicePoint().getId().getIdValue().trim();
	    ServicePoint servicepointid = new ServicePoint_Id(servicepoint.trim()).getEntity();
	    String disconnectionStatus = getDisconnectionSTatus(spId.getEntity());
	    hm.put("DisconnectionStatus", disconnectionStatus);
	    // The subdivision comes from the SDOFICE characteristic of the premise behind the service
	    // point. See getPremCharVal for its empty-string default.
	    String premCharType = "SDOFICE";
	    String SubDivisionId = getPremCharVal(spId.getEntity(), premCharType);
	    hm.put("SubDivisionId", SubDivisionId);
	    // Voltage values that contain a decimal point are multiplied by 1000 and stored as the
	    // double's text, so 11.0 becomes 11000.0 and 0.44 becomes 440.0. Values without a point,
	    // NA included, are kept as they are, so 11 stays 11.
	    String spCharType = "VOLTAGE";
	    String voltageLevel = getSpCharVal(spId.getEntity(), spCharType);
	    if ((notNull(voltageLevel)) && (voltageLevel.contains(".")))
	    {
	      voltageLevel = String.valueOf(new Double(voltageLevel).doubleValue() * 1000.0D);
	    }
	    hm.put("VoltageLevel", voltageLevel);
	    String imeiNbr = "";String modemStatusFlag = "";String modemManufacturerCode = "";String modemInstallDate = "";
	    String itemCharType1 = "SIMCSNO";
	    String itemCharType2 = "MSNO";
	    String itemCharType3 = "MCMPT";
	    String itemCharType4 = "SIMIP";
	    String simSerialNo = "";String modemSerialNo = "";String mtrComPort = "";String simIp = "";String mtrInstallDate = "";
	    if (isNull(servicepointid))
	    {
	      this.logger.info("Service point is not available");
	      addError(MessageRepository.servicePointRequired());
	    }
	   
	    this.logger.info("case type value.........." + casetype + "......");
	    // Look up value
	    PreparedStatement prparedStatement = createPreparedStatement("select FIELD_VALUE from CI_LOOKUP_VAL where field_name='CSTF_OPT_TYP_FLG' and value_name=:value_name");
        // Two lookups turn the case type into an option value. CI_LOOKUP_VAL maps the case type,
        // as a value_name of CSTF_OPT_TYP_FLG, to an option type, and CI_WFM_OPT maps that type
        // under CTCHNGFLAG to the option value. Each takes the first row and trims it, so both
        // rows must exist. Each list().size() call runs its query once more, only to log the row
        // count.
        prparedStatement.bindString("value_name", casetype, "value_name" );
        this.logger.info("Look up value length is...." + prparedStatement.list().size());
        SQLResultRow row=prparedStatement.firstRow();
        String fvalue =row.getString("FIELD_VALUE").trim();
        this.logger.info("Option type value.........." + fvalue + "......");
        
        PreparedStatement prparedStatement1 = createPreparedStatement("select WFM_OPT_VAL from CI_WFM_OPT where WFM_NAME='CTCHNGFLAG' and ext_opt_type='"+fvalue+"'");
        this.logger.info("Option value length is...." + prparedStatement1.list().size());
        SQLResultRow row1=prparedStatement1.firstRow();
        String optionValue =row1.getString("WFM_OPT_VAL").trim();
        this.logger.info("The value of optvalue is -------------" + optionValue);
        // Selects the service point meter history row that the option calls for. With D it picks
        // the most recently removed meter (removal time set, newest first); with any other value
        // it picks the meter still installed (no removal time).
        StringBuilder queryString = new StringBuilder();
	    queryString.append(new StringBuilder(" select * from CI_SP_MTR_HIST where SP_ID='").append(servicepointid.getId().getIdValue()).append("'").toString());
	    if (optionValue.trim().equalsIgnoreCase("D")) {
	      queryString.append(" and REMOVAL_DTTM is not null order by REMOVAL_DTTM desc");
	    } else {
	      queryString.append(" and REMOVAL_DTTM is  null ");
	    }
	    PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
	    SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();
	    String serviceMHId="";BigDecimal installationConstant=new BigDecimal(0);
	    // SP_MTR_HIST_ID and INSTALL_CONST come from the first row. With no row they stay empty
	    // and zero.
	    if (notNull(serviceQueryFirstRow))
	    {
	    	serviceMHId=serviceQueryFirstRow.getString("SP_MTR_HIST_ID");
	    	installationConstant=serviceQueryFirstRow.getBigDecimal("INSTALL_CONST");
	    }
	    	 ServicePointMeterHistory_Id servicePointMeterHistory_Id = new ServicePointMeterHistory_Id(serviceMHId);
	    
	    // The history's meter configuration gives the meter that mtrid and meterid both point to.
	    String mid = servicePointMeterHistory_Id.getEntity().getMeterConfiguration().getMeter().getId().getIdValue().trim();
	    meterid = new Meter_Id(mid.trim()).getEntity();
	    mtrid = new Meter_Id(mid.trim());
	   
	    if ((optionValue.trim().equalsIgnoreCase("U")) || (optionValue.trim().equalsIgnoreCase("I")) || (optionValue.trim().equalsIgnoreCase("IU")))
	    {
	      if ((servicePointMeterHistory_Id != null) && (notNull(servicePointMeterHistory_Id.getEntity().getMeterConfiguration().getMeter().getId().getIdValue())))
	      {
	        PreparedStatement Mtrquery = createPreparedStatement("select INSTALL_DTTM from CI_CFG_SPMR_VW where REMOVAL_DTTM IS NULL and SP_ID=:spId");
		    Mtrquery.bindId("spId", (StringId)servicepointid.getId());
		    SQLResultRow row2 = Mtrquery.firstRow();
		    com.norritec.base.api.datatypes.Date effdate=row2.getDate("INSTALL_DTTM");
	        
	        mtrInstallDate = dateFormat.format(effdate);
	       hm.put("MeterInstallationDate", "to_date('" + mtrInstallDate + "','" + to_date_format + "')");
	      }
	      else
	      {
	        hm.put("MeterInstallationDate", "null");
	      }
	    }
	    else if (optionValue.trim().equalsIgnoreCase("D"))
	    {
	        // For D, the date is the latest INSTALL_DTTM among removed rows (ORDER BY 1 DESC sorts
	        // on that single column), or null when there are none. Both branches wrap dates in
	        // to_date in the same way as the energisation date.
	        PreparedStatement prparestmt = createPreparedStatement(new StringBuilder("	select INSTALL_DTTM from CI_CFG_SPMR_VW where SP_ID='").append(servicepoint).append("' and REMOVAL_DTTM IS NOT NULL ORDER BY 1 DESC ").toString());
	        SQLResultRow row3 = prparestmt.firstRow();
	        if (notNull(row3))
	        {
	        	com.norritec.base.api.datatypes.Date stpdate = row3.getDate("INSTALL_DTTM");
	            mtrInstallDate = dateFormat.format(stpdate);
	            hm.put("MeterInstallationDate", "to_date('" + mtrInstallDate + "','" + to_date_format + "')");
	        }
	        else
	        {
	          hm.put("MeterInstallationDate", "null");
	        }
	    }
	    
	    // A positive installation constant becomes both Multiplier and EnergyMF. Zero, a negative
	    // value or a missing history row gives NA for both. For example, a constant of 2 puts 2 in
	    // both columns.
	    if(installationConstant.doubleValue() > 0.0)
		{
	    hm.put("Multiplier", installationConstant);
		hm.put("EnergyMF", installationConstant);}
	    else{
	    	hm.put("Multiplier", "NA");
			hm.put("EnergyMF", "NA");
	    }
	    hm.put("MeterUsageType", "MAINMETER");
	    if (mtrid == null || isNull(mtrid.getEntity()))
	    {
	      this.logger.info("Meter Id is not avaialble");
	      addError(MessageRepository.invalidmeterfound());
	    }
	    String mFGCode="";
	    // Meter Equipments
	    MeterEquipments equipment = mtrid.getEntity().getEquipments();
	    // Walks the meter's equipment. mFGCode is overwritten for every item before the type test,
	    // so afterwards it holds the manufacturer of the first MODEM item, or of the last item
	    // when none is a MODEM. It later picks the baud rate default. Items that are not MODEMs
	    // are skipped, and the first MODEM fills the modem columns and ends the loop.
	    Iterator<MeterEquipment> i = equipment.iterator();
	    while (i.hasNext()){
	    	MeterEquipment equi = i.next();
	    	Item_Id item_Id = equi.fetchIdEquipment().getId(); 
	    	mFGCode=item_Id.getEntity().getModel().getId().getManufacturerId().getIdValue().trim();
	    	String itemid = equi.fetchIdEquipment().getId().getIdValue();
	    	if (isNull(item_Id.getEntity()))
	        {
	          this.logger.info("Item Id is not avaialble");
	          addWarning(MessageRepository.InvalidItemId(itemid));
	        }
	        this.logger.info("the item id is   " + itemid);
	    	// The item type id is trimmed and compared with MODEM ignoring case.
	    	if (!    "MODEM".equalsIgnoreCase(item_Id.getEntity().getItemType().getDTO().getEntity().getId().getIdValue().trim())){
	    		continue;
	    	} else {
	        // The modem's badge number is stored as IMEINo, escaped, or NA when it is null.
	        if (notNull(item_Id.getEntity().getBadgeNumber()))
	        {
	          imeiNbr = item_Id.getEntity().getBadgeNumber();
	          hm.put("IMEINo", escapeSqlLiteral(imeiNbr));
	        }
	        else
	        {
	          hm.put("IMEINo", "NA");
	        }
	        // Status is the field value of the item status lookup, or NA.
	        if (notNull(item_Id.getEntity().getItemStatus().getLookupValue().fetchIdFieldValue()))
	        {
	          modemStatusFlag = item_Id.getEntity().getItemStatus().getLookupValue().fetchIdFieldValue();
	          hm.put("Status", modemStatusFlag);
	        }
	        else
	        {
	          hm.put("Status", "NA");
	        }
	        // ManufacturerName is the manufacturer id of the modem's model, stored without
	        // escaping.
	        if (notNull(item_Id.getEntity().getModel().fetchIdManufacturer().getId().getIdValue()))
	        {
	          modemManufacturerCode = item_Id.getEntity().getModel().fetchIdManufacturer().getId().getIdValue();
	          hm.put("ManufacturerName", modemManufacturerCode);
	        }
	        else
	        {
	          hm.put("ManufacturerName", "NA");
	        }
	        // The modem item's received date serves as its installation date, wrapped in to_date,
	        // or the bare word null when it is absent.
	        if (notNull(item_Id.getEntity().getReceivedDate()))
	        {
	          modemInstallDate = dateFormat.format(item_Id.getEntity().getReceivedDate());
	          hm.put("ModemInstallationDate", "to_date('" + modemInstallDate + "','" + to_date_format + "')");
	          this.logger.info("The modem install date is*******>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + modemInstallDate);
	        }
	        else
	        {
	          hm.put("ModemInstallationDate", "null");
	        }
	        // The SIMCSNO, MSNO and SIMIP characteristics fill the SIM serial, modem serial and
	        // static IP columns. A null from getItemCharVal becomes NA here, while a missing
	        // characteristic already yields NA from the helper.
	        simSerialNo = getItemCharVal(item_Id.getEntity(), itemCharType1);
	        if (notNull(simSerialNo)) {
	          hm.put("SIMSerialNo", simSerialNo);
	        } else {
	          hm.put("SIMSerialNo", "NA");
	        }
	        modemSerialNo = getItemCharVal(item_Id.getEntity(), itemCharType2);
	        if (notNull(modemSerialNo)) {
	          hm.put("ModemSerailNo", modemSerialNo);
	        } else {
	          hm.put("ModemSerailNo", "NA");
	        }
	          // The communication port column is set to the constant RJ11.
	          hm.put("ConnectedMeterCommuPort", "RJ11");
	        simIp = getItemCharVal(item_Id.getEntity(), itemCharType4);
	        if (notNull(simIp)) {
	          hm.put("SimStaticIPAddress", simIp);
	        } else {
	          hm.put("SimStaticIPAddress", "NA");
	        }
	        break;
	    	}
	      }

	    // Meter Master
	    
	    if (notNull(mtrid.getEntity().getId().getIdValue())) {
	      hm.put("MeterId", mtrid.getEntity().getId().getIdValue());
	    } else {
	      hm.put("MeterId", "NA");
	    }
	    // MeterNumber and BadgeNumber both take the trimmed badge number. The serial number,
	    // manufacturer id and model id follow, each falling back to NA when null.
	    if (notNull(mtrid.getEntity().getBadgeNumber().trim())) {
	      hm.put("MeterNumber", mtrid.getEntity().getBadgeNumber().trim());
	    } else {
	      hm.put("MeterNumber", "NA");
	    }
	    if (notNull(mtrid.getEntity().getBadgeNumber().trim())) {
	      hm.put("BadgeNumber", mtrid.getEntity().getBadgeNumber().trim());
	    } else {
	      hm.put("BadgeNumber", "NA");
	    }
	    if (notNull(mtrid.getEntity().getSerialNumber().trim())) {
	      hm.put("SerialNumber", mtrid.getEntity().getSerialNumber().trim());
	    } else {
	      hm.put("SerialNumber", "NA");
	    }
	    if (notNull(mtrid.getEntity().getModel().fetchIdManufacturer().getId().getIdValue())) {
	      hm.put("Manufacturer", mtrid.getEntity().getModel().fetchIdManufacturer().getId().getIdValue());
	    } else {
	      hm.put("Manufacturer", "NA");
	    }
	    if (notNull(mtrid.getEntity().getModel().fetchIdModel())) {
	      hm.put("MeterModel", mtrid.getEntity().getModel().fetchIdModel());
	    } else {
	      hm.put("MeterModel", "NA");
	    }
	    if (isNull(mtrid.getEntity()))
	    {
	      this.logger.info("Meter Id is not avaialble");
	      addError(MessageRepository.invalidmeterfound());
	    }
	    // Loads all characteristics of the meter. For the types PRT_TYPE, ICTR, IPTR, LCTR, LPTR
	    // and BAUDRT, matched ignoring case, it records a value and sets a seen flag. The flags
	    // drive the fallbacks after the loop.
	    Query MtrCharQuery = createQuery("from MeterCharacteristic mchar where mchar.id.meter=:meterid ");
	    MtrCharQuery.bindId("meterid", (StringId)meterid.getId());
	    List<MeterCharacteristic> saList1 = MtrCharQuery.list();
	    String check1 = "MSRMTP";String check2 = "PRT_TYPE";String check3 = "ICTR";String check4 = "IPTR";
	    String check5 = "LCTR";String check6 = "LPTR";String check7 = "BAUDRT";
	    String MSRMTP = "NA";String PRT_TYPE = "NA";String ICTR = "NA";String IPTR = "NA";
	    String LCTR = "NA";String LPTR = "NA";String BAUDRT = "NA";
	    boolean isAdhoc = false;
	    boolean isProtocolCharExist = false;
	    boolean isInternalCTRatioCarExist = false;
	    boolean isInternalPTRatioCarExist = false;
	    boolean isExternalCTRatioCarExist = false;
	    boolean isExternalPTRatioCarExist = false;
	    boolean isBAUDRTCharExist = false;
	    for (MeterCharacteristic sa1 : saList1) {
	      // isAdhoc is reset to false for every characteristic, so each branch below reads the
	      // plain characteristic value.
	      isAdhoc = false;
	      if (sa1.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(check2))
	      {
	    	  isProtocolCharExist = true;
	        if ((isAdhoc) && (notNull(sa1.getAdhocCharacteristicValue().trim()))) {
	          PRT_TYPE = sa1.getAdhocCharacteristicValue();
	        } else  if ((!isAdhoc) && (notNull(sa1.getCharacteristicValue().trim()))) {
	          PRT_TYPE = sa1.getCharacteristicValue();
	        }
	        hm.put("ProtocolType", escapeSqlLiteral(PRT_TYPE));
	      }
	      else if (sa1.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(check3))
	      {
	    	  isInternalCTRatioCarExist = true;
	    	 // Ratio rules depend on the last letter of the account's bill cycle id. An id ending
	    	 // in H takes the characteristic value, one ending in N forces 5/5 for the internal
	    	 // ratios, and any other ending leaves NA. For example, a cycle id ending in N with an
	    	 // ICTR value stored still gives 5/5.
	    	 if(account.getBillCycleId().getIdValue().trim().endsWith("H")) 
	    	 {
	          if ((isAdhoc) && (notNull(sa1.getAdhocCharacteristicValue().trim()))) {
	            ICTR = sa1.getAdhocCharacteristicValue();
	          } else if ((!isAdhoc) && (notNull(sa1.getCharacteristicValue().trim()))) { 
	           ICTR = sa1.getCharacteristicValue();
	          }
	    	 }
	    	 else if(account.getBillCycleId().getIdValue().trim().endsWith("N")) 
	    	 {
	    		 ICTR="5/5";
	    	 }
	        hm.put("InternalCTRatio", escapeSqlLiteral(ICTR));
	      }
	      else if (sa1.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(check4))
	      {
	    	  isInternalPTRatioCarExist =true;
	    	  if(account.getBillCycleId().getIdValue().trim().endsWith("H")) 
		    	 {  
	          if ((isAdhoc) && (notNull(sa1.getAdhocCharacteristicValue().trim()))) {
	            IPTR = sa1.getAdhocCharacteristicValue();
	          } else  if ((!isAdhoc) && (notNull(sa1.getCharacteristicValue().trim()))) {
	            IPTR = sa1.getCharacteristicValue();
	          }
	    	 }
	    	  else if(account.getBillCycleId().getIdValue().trim().endsWith("N")) 
	    	 {
	    		  IPTR="5/5";
	    	 }
	        hm.put("InternalPTRatio", escapeSqlLiteral(IPTR));
	      }
	      else if (sa1.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(check5))
	      {
	    	  isExternalCTRatioCarExist = true;
	    	  // External ratios follow the same rule, with 0.44/110 as the default for N.
	    	  if(account.getBillCycleId().getIdValue().trim().endsWith("H")) 
		    	 {
	          if ((isAdhoc) && (notNull(sa1.getAdhocCharacteristicValue().trim()))) {
	            LCTR = sa1.getAdhocCharacteristicValue();
	          } else if ((!isAdhoc) && (notNull(sa1.getCharacteristicValue().trim()))) {
	            LCTR = sa1.getCharacteristicValue();
	          } 	    	  }
	    	  else if(account.getBillCycleId().getIdValue().trim().endsWith("N")) 
	    	  {
	    		  LCTR="0.44/110";
	    	  }
	        hm.put("ExternalCTRatio", escapeSqlLiteral(LCTR));
	      }
	      else if (sa1.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(check6))
	      {
	    	  isExternalPTRatioCarExist = true;
	    	  if(account.getBillCycleId().getIdValue().trim().endsWith("H")) 
		    	 {
	          if ((isAdhoc) && (notNull(sa1.getAdhocCharacteristicValue().trim()))) {
	            LPTR = sa1.getAdhocCharacteristicValue();
	          } else if ((!isAdhoc) && (notNull(sa1.getCharacteristicValue().trim()))) {
	            LPTR = sa1.getCharacteristicValue();
	          }
	    	  }
	    	  else if(account.getBillCycleId().getIdValue().trim().endsWith("N")) 
	    	  {
	    		  LPTR="0.44/110";
	    	  }
	        hm.put("ExternalPTRatio", escapeSqlLiteral(LPTR));
	      }
	      else if (sa1.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(check7))
	      {
	    	  isBAUDRTCharExist = true;
	          // A BAUDRT characteristic with a null value falls back to a default chosen by the
	          // manufacturer code from the equipment walk: 9600 for LNT, and 1200 for SML or any
	          // other code.
	          if ((isAdhoc) && (notNull(sa1.getAdhocCharacteristicValue().trim()))) {
	            BAUDRT = sa1.getAdhocCharacteristicValue();
	          } else if ((!isAdhoc) && (notNull(sa1.getCharacteristicValue().trim()))) {
	            BAUDRT = sa1.getCharacteristicValue();	            
	          }
	          else 
	          {
	        	 if(mFGCode.equalsIgnoreCase("SML")) {
	        		             BAUDRT="1200";
	        	 }
	        	else if(mFGCode.equalsIgnoreCase("LNT")) {
	        		BAUDRT="9600";
	        	}
	        	else {
	        		BAUDRT="1200";
	        	}
	        	 
	          }
	        hm.put("BaudRate", escapeSqlLiteral(BAUDRT));
	      }
	      
	    }
	  //For Meter Characterstic Rules 
	   hm.put("MeasurementType", "3P4W");
	   // When the meter has no protocol characteristic, the protocol is derived from the meter's
	   // trimmed serial number by getProtocolType.
	   if(!isProtocolCharExist) {	     
		   PRT_TYPE = getProtocolType(mtrid.getEntity().getSerialNumber().trim());
	        hm.put("ProtocolType", PRT_TYPE);
	   }
	   // A missing ratio characteristic gets the N default, or stays NA for other bill cycles.
	   // These constants are stored without escaping because they contain no quotes.
	   if(!isInternalCTRatioCarExist) {
		   if(account.getBillCycleId().getIdValue().trim().endsWith("N")) 
	    	 {
	    		 ICTR="5/5";
	    	 }
		    hm.put("InternalCTRatio", ICTR);
	   }
	   if(!isInternalPTRatioCarExist) {
		   if(account.getBillCycleId().getIdValue().trim().endsWith("N")) 
	    	 {
	    		 IPTR="5/5";
	    	 }
		    hm.put("InternalPTRatio", IPTR);
	   }
	   if(!isExternalCTRatioCarExist) {
		   if(account.getBillCycleId().getIdValue().trim().endsWith("N")) 
	    	 {
	    		 LCTR="0.44/110";
	    	 }
		    hm.put("ExternalCTRatio", LCTR);
	   }
	   if(!isExternalPTRatioCarExist) {
		   if(account.getBillCycleId().getIdValue().trim().endsWith("N")) 
	    	 {
	    		 LPTR="0.44/110";
	    	 }
		    hm.put("ExternalPTRatio", LPTR);
	   }
	   // A missing BAUDRT characteristic gets the same manufacturer-based default as one with a
	   // null value.
	   if(!isBAUDRTCharExist) {
		   if(mFGCode.equalsIgnoreCase("SML")) {
   		             BAUDRT="1200";
   	 }
   	else if(mFGCode.equalsIgnoreCase("LNT")) {
   		BAUDRT="9600";
   	}
   	else {
   		BAUDRT="1200";
   	}
	    	hm.put("BaudRate", BAUDRT);
	   }
	    // Every row gets the same fixed values: RemovalDateTime NA, STATUS_FLG P, OrganisationType
	    // HT and TimeofUse YES.
	    hm.put("RemovalDateTime", "NA");
	    // BusinessChangeDate and CREATE_DTTM put the string form of the case's log creation
	    // date-time into to_date with a pattern ending in HH24:MI:SS. That string form must
	    // therefore read as year-month-day hours:minutes:seconds.
	    String to_date_format_time = "yyyy-MM-dd HH24:MI:SS";
	    hm.put("BusinessChangeDate", "to_date('" + todocase.getLogCreateDateTime() + "','" + to_date_format_time + "')");
	    hm.put("CREATE_DTTM", "to_date('" + todocase.getLogCreateDateTime() + "','" + to_date_format_time + "')");
	    hm.put("STATUS_FLG", "P");
	    hm.put("OrganisationType", "HT");
	    hm.put("TimeofUse", "YES");
	    
	    // U writes one row with RecordType 2 and RECORD_TYPE_FLG U. The four INSERTs are built the
	    // same way, with values following the column list in order. The date expressions, EnergyMF
	    // and SanctionedLoad are concatenated unquoted, while all other values sit inside single
	    // quotes, so a column change has to be made in every copy.
	    if (optionValue.trim().equalsIgnoreCase("U"))
	    {
	    	hm.put("RecordType", "2");
	    	hm.put("RECORD_TYPE_FLG",optionValue);    	
	    	try (Statement statement = con.createStatement()) {
	    		

	    		String query =  "insert into cm_audit_tbl (AUDIT_KEY,DISCOMID,CONSUMERNUMBER,PREMISESID,SERVICEPOINTID,SERIALNUMBER, "
	    	+" BADGENUMBER,MANUFACTURER,MEASUREMENTTYPE,METERMODEL,PROTOCOLTYPE,INTERNALCTRATIO,INTERNALPTRATIO, "
	    	+" EXTERNALCTRATIO,EXTERNALPTRATIO,BAUDRATE,METERINSTALLATIONDATE,REMOVALDATETIME, "
	    	+" MODEMSERAILNO,MANUFACTURERNAME,IMEINO,STATUS,MODEMINSTALLATIONDATE,SIMSERIALNO, "
	    	+" RECORDTYPE,BUSINESSCHANGEDATE,SIMSTATICIPADDRESS,CONNECTEDMETERCOMMUPORT, "
	    	+" ENERGYMF,METERUSAGETYPE,METERID,METERNUMBER,CREATE_DTTM,USER_ID,RECORD_TYPE_FLG,BILL_CYCLE_FLG,STATUS_FLG, "
	    	+" SUBDIVISIONID,NAME,PHONENUMBER,ORGANISATIONTYPE,SUPPLYTYPE,VOLTAGELEVEL,CONNECTIONCATEGORY, "
	    	+" SANCTIONEDLOAD,ENERGISATIONDATE,ADDRESS,CITY,POSTAL,DISCONNECTIONSTATUS,SAID,PERSONID,MULTIPLIER,TIMEOFUSE) "
	    	+" values ('"+hm.get("Audit_Id")+"','"+hm.get("DiscomId")+"','"+hm.get("ConsumerNumber")+"', '"+hm.get("PremisesID")+"', "
	    	+" '"+hm.get("ServicePointID")+"', '"+hm.get("SerialNumber")+"', '"+hm.get("BadgeNumber")+"', '"+hm.get("Manufacturer")+"', "
	    	+" '"+hm.get("MeasurementType")+"', '"+hm.get("MeterModel")+"', '"+hm.get("ProtocolType")+"','"+hm.get("InternalCTRatio")+"','"+hm.get("InternalPTRatio")+"','"+hm.get("ExternalCTRatio")+"','"+" "+hm.get("ExternalPTRatio")+"', '"+hm.get("BaudRate")+"', "
	    	+ hm.get("MeterInstallationDate")+", '"+hm.get("RemovalDateTime")+"', "
	    	+ "'"+hm.get("ModemSerailNo")+"', '"+hm.get("ManufacturerName")+"', '"+hm.get("IMEINo")+"','"+hm.get("Status")+"'," +hm.get("ModemInstallationDate")+", "
	    	+ "'"+hm.get("SIMSerialNo")+"', '"+hm.get("RecordType")+"', "+hm.get("BusinessChangeDate")+", '"+hm.get("SimStaticIPAddress")+"', "
	    	+ "'"+hm.get("ConnectedMeterCommuPort")+"', "+hm.get("EnergyMF")+", '"+hm.get("MeterUsageType")+"', "
	    	+ "'"+hm.get("MeterId")+"', '"+hm.get("MeterNumber")+"', "+hm.get("CREATE_DTTM")+", "
	    	+ "'"+hm.get("USER_ID")+"', '"+hm.get("RECORD_TYPE_FLG")+"', '"+hm.get("BILL_CYCLE_FLG")+"', '"+hm.get("STATUS_FLG")+"',"
	    	+ "'"+hm.get("SubDivisionId")+"', "+"'"+hm.get("name")+"', "+"'"+hm.get("PhoneNumber")+"', "
	    	+ "'"+hm.get("OrganisationType")+"', '"+hm.get("SupplyType")+"',"
	    	+ "'"+hm.get("VoltageLevel")+"', "
	    	+"'"+hm.get("ConnectionCategory")+"', "
	    	+ hm.get("SanctionedLoad")+", "
	    	+ hm.get("EnergisationDate")+", '"+hm.get("Address")+"',"
	    	+"'"+hm.get("City")+"', "
	    	+"'"+hm.get("Postal")+"', "
	    	+ "'"+hm.get("DisconnectionStatus")+"', '"+hm.get("SaId")+"', '"+hm.get("PersonId")+"',"
	    			+"'"+hm.get("Multiplier")+"',"
	    	+"'"+hm.get("TimeofUse")+"')";

	    		// try-with-resources closes the statement. An SQLException is printed and rethrown
	    		// unchecked, so invoke stops there.
	    		statement.executeUpdate(query);
	    		this.logger.info("The updation  is done");}
	    	catch(SQLException e){
	    		e.printStackTrace();
	    		throw new RuntimeException(e);
	    	}
	    }
	    else if (optionValue.trim().equalsIgnoreCase("IU"))
	    {
	    	// IU writes two rows. The first, flagged 2/U, carries the case account's data. Its
	    	// audit key is kept so the second row's key can be compared with it.
	    	String auditKey = hm.get("Audit_Id").toString();
	    	 hm.put("RecordType", "2");
		    	hm.put("RECORD_TYPE_FLG", "U");	   
		    	try (Statement statement = con.createStatement()) {
		    		

		    		String query =  "insert into cm_audit_tbl (AUDIT_KEY,DISCOMID,CONSUMERNUMBER,PREMISESID,SERVICEPOINTID,SERIALNUMBER, "
		    	+" BADGENUMBER,MANUFACTURER,MEASUREMENTTYPE,METERMODEL,PROTOCOLTYPE,INTERNALCTRATIO,INTERNALPTRATIO, "
		    	+" EXTERNALCTRATIO,EXTERNALPTRATIO,BAUDRATE,METERINSTALLATIONDATE,REMOVALDATETIME, "
		    	+" MODEMSERAILNO,MANUFACTURERNAME,IMEINO,STATUS,MODEMINSTALLATIONDATE,SIMSERIALNO, "
		    	+" RECORDTYPE,BUSINESSCHANGEDATE,SIMSTATICIPADDRESS,CONNECTEDMETERCOMMUPORT, "
		    	+" ENERGYMF,METERUSAGETYPE,METERID,METERNUMBER,CREATE_DTTM,USER_ID,RECORD_TYPE_FLG,BILL_CYCLE_FLG,STATUS_FLG, "
		    	+" SUBDIVISIONID,NAME,PHONENUMBER,ORGANISATIONTYPE,SUPPLYTYPE,VOLTAGELEVEL,CONNECTIONCATEGORY, "
		    	+" SANCTIONEDLOAD,ENERGISATIONDATE,ADDRESS,CITY,POSTAL,DISCONNECTIONSTATUS,SAID,PERSONID,MULTIPLIER,TIMEOFUSE) "
		    	+" values ('"+hm.get("Audit_Id")+"','"+hm.get("DiscomId")+"','"+hm.get("ConsumerNumber")+"', '"+hm.get("PremisesID")+"', "
		    	+" '"+hm.get("ServicePointID")+"', '"+hm.get("SerialNumber")+"', '"+hm.get("BadgeNumber")+"', '"+hm.get("Manufacturer")+"', "
		    	+" '"+hm.get("MeasurementType")+"', '"+hm.get("MeterModel")+"', '"+hm.get("ProtocolType")+"','"+hm.get("InternalCTRatio")+"','"+hm.get("InternalPTRatio")+"','"+hm.get("ExternalCTRatio")+"','"+" "+hm.get("ExternalPTRatio")+"', '"+hm.get("BaudRate")+"', "
		    	+ hm.get("MeterInstallationDate")+", '"+hm.get("RemovalDateTime")+"', "
		    	+ "'"+hm.get("ModemSerailNo")+"', '"+hm.get("ManufacturerName")+"', '"+hm.get("IMEINo")+"','"+hm.get("Status")+"'," +hm.get("ModemInstallationDate")+", "
		    	+ "'"+hm.get("SIMSerialNo")+"', '"+hm.get("RecordType")+"', "+hm.get("BusinessChangeDate")+", '"+hm.get("SimStaticIPAddress")+"', "
		    	+ "'"+hm.get("ConnectedMeterCommuPort")+"', "+hm.get("EnergyMF")+", '"+hm.get("MeterUsageType")+"', "
		    	+ "'"+hm.get("MeterId")+"', '"+hm.get("MeterNumber")+"', "+hm.get("CREATE_DTTM")+", "
		    	+ "'"+hm.get("USER_ID")+"', '"+hm.get("RECORD_TYPE_FLG")+"', '"+hm.get("BILL_CYCLE_FLG")+"', '"+hm.get("STATUS_FLG")+"',"
		    	+ "'"+hm.get("SubDivisionId")+"', "+"'"+hm.get("name")+"', "+"'"+hm.get("PhoneNumber")+"', "
		    	+ "'"+hm.get("OrganisationType")+"', '"+hm.get("SupplyType")+"',"
		    	+ "'"+hm.get("VoltageLevel")+"', "
		    	+"'"+hm.get("ConnectionCategory")+"', "
		    	+ hm.get("SanctionedLoad")+", "
		    	+ hm.get("EnergisationDate")+", '"+hm.get("Address")+"',"
		    	+"'"+hm.get("City")+"', "
		    	+"'"+hm.get("Postal")+"', "
		    	+ "'"+hm.get("DisconnectionStatus")+"', '"+hm.get("SaId")+"', '"+hm.get("PersonId")+"',"
		    			+"'"+hm.get("Multiplier")+"',"
		    	+"'"+hm.get("TimeofUse")+"')";

		    		statement.executeUpdate(query);
		    		this.logger.info("The updation  is done");}
		    	catch(SQLException e){
		    		e.printStackTrace();
		    		throw new RuntimeException(e);
		    	}
		    	// Finds the first case characteristic of type NACCTID and loads the account named
		    	// by its first foreign-key value.
		    	ToDoCaseCharacteristics caseCharacterstics = todocase.getCharacteristics();
			    Iterator<CaseCharacteristic> iterator = caseCharacterstics.iterator();
			    Account newaccountid=null;
				    String casechartype = "";CaseCharacteristic caseCharacterstic = null;
			          while (iterator.hasNext())
			          {
			           caseCharacterstic = iterator.next();
			           casechartype = caseCharacterstic.fetchIdCharacteristicType().getId().getIdValue().trim();
			           if (casechartype.equals("NACCTID"))
			           {
			             
			          	  String newacctid = caseCharacterstic.getCharacteristicValueForeignKey1().trim();
			         			      newaccountid = new Account_Id(newacctid.trim()).getEntity();
				          
			         this.logger.info("New account number: " + newacctid);
				          break;
				         }}   
				         if(newaccountid!=null) {
				        // With a new account, its id, division, mailing premise, a fresh audit
				        // key, its utility agreement id and its main person replace the earlier
				        // entries. The meter, service point and characteristic columns keep the
				        // values gathered for the case account.
				        account = newaccountid;
				        hm.put("ConsumerNumber", account.getId().getIdValue());
					    this.logger.info("the consumer number is  " + account.getId().getIdValue());
					    hm.put("DiscomId", account.getDivisionId().getIdValue());
					     String premid = account.getMailingPremiseId().getIdValue().trim();
					    hm.put("PremisesID", premid);
					     // dateForFile is recomputed, so the new key uses the current second and
					     // the new account id.
					     dateForFile = dt1.format(new Date());
					     sb = new StringBuilder();
					    sb.append(dateForFile);
					    sb.append(account.getId().getIdValue());
					    this.logger.info("audit id is  ******* " + sb);
					    hm.put("Audit_Id", sb);
					    serviceagreementid = getUtilitySA(account);
					    hm.put("SaId", serviceagreementid);
					    hm = getPersonInformation(hm, account);
					     charType = "LTHT";
					     supplyType = getSACharVal(sagreementid, charType);
					    hm.put("SupplyType", supplyType);
				         }
				         // The second row is flagged 1/I.
				         hm.put("RecordType", "1");
				        hm.put("RECORD_TYPE_FLG", "I");
				        try (Statement statement = con.createStatement()) {
				    		String auditKey1 = hm.get("Audit_Id").toString();
				    		// If the second key equals the first, for example because no NACCTID
				    		// was found within the same second, a 1 is appended, so a key ending
				    		// in 123 becomes one ending in 1231.
				    		if(auditKey.equalsIgnoreCase(auditKey1)) {
				    			auditKey1= auditKey1+"1";
				    		}

				    		String query =  "insert into cm_audit_tbl (AUDIT_KEY,DISCOMID,CONSUMERNUMBER,PREMISESID,SERVICEPOINTID,SERIALNUMBER, "
				    	+" BADGENUMBER,MANUFACTURER,MEASUREMENTTYPE,METERMODEL,PROTOCOLTYPE,INTERNALCTRATIO,INTERNALPTRATIO, "
				    	+" EXTERNALCTRATIO,EXTERNALPTRATIO,BAUDRATE,METERINSTALLATIONDATE,REMOVALDATETIME, "
				    	+" MODEMSERAILNO,MANUFACTURERNAME,IMEINO,STATUS,MODEMINSTALLATIONDATE,SIMSERIALNO, "
				    	+" RECORDTYPE,BUSINESSCHANGEDATE,SIMSTATICIPADDRESS,CONNECTEDMETERCOMMUPORT, "
				    	+" ENERGYMF,METERUSAGETYPE,METERID,METERNUMBER,CREATE_DTTM,USER_ID,RECORD_TYPE_FLG,BILL_CYCLE_FLG,STATUS_FLG, "
				    	+" SUBDIVISIONID,NAME,PHONENUMBER,ORGANISATIONTYPE,SUPPLYTYPE,VOLTAGELEVEL,CONNECTIONCATEGORY, "
				    	+" SANCTIONEDLOAD,ENERGISATIONDATE,ADDRESS,CITY,POSTAL,DISCONNECTIONSTATUS,SAID,PERSONID,MULTIPLIER,TIMEOFUSE) "
				    	+" values ('"+auditKey1+"','"+hm.get("DiscomId")+"','"+hm.get("ConsumerNumber")+"', '"+hm.get("PremisesID")+"', "
				    	+" '"+hm.get("ServicePointID")+"', '"+hm.get("SerialNumber")+"', '"+hm.get("BadgeNumber")+"', '"+hm.get("Manufacturer")+"', "
				    	+" '"+hm.get("MeasurementType")+"', '"+hm.get("MeterModel")+"', '"+hm.get("ProtocolType")+"','"+hm.get("InternalCTRatio")+"','"+hm.get("InternalPTRatio")+"','"+hm.get("ExternalCTRatio")+"','"+" "+hm.get("ExternalPTRatio")+"', '"+hm.get("BaudRate")+"', "
				    	+ hm.get("MeterInstallationDate")+", '"+hm.get("RemovalDateTime")+"', "
				    	+ "'"+hm.get("ModemSerailNo")+"', '"+hm.get("ManufacturerName")+"', '"+hm.get("IMEINo")+"','"+hm.get("Status")+"'," +hm.get("ModemInstallationDate")+", "
				    	+ "'"+hm.get("SIMSerialNo")+"', '"+hm.get("RecordType")+"', "+hm.get("BusinessChangeDate")+", '"+hm.get("SimStaticIPAddress")+"', "
				    	+ "'"+hm.get("ConnectedMeterCommuPort")+"', "+hm.get("EnergyMF")+", '"+hm.get("MeterUsageType")+"', "
				    	+ "'"+hm.get("MeterId")+"', '"+hm.get("MeterNumber")+"', "+hm.get("CREATE_DTTM")+", "
				    	+ "'"+hm.get("USER_ID")+"', '"+hm.get("RECORD_TYPE_FLG")+"', '"+hm.get("BILL_CYCLE_FLG")+"', '"+hm.get("STATUS_FLG")+"',"
				    	+ "'"+hm.get("SubDivisionId")+"', "+"'"+hm.get("name")+"', "+"'"+hm.get("PhoneNumber")+"', "
				    	+ "'"+hm.get("OrganisationType")+"', '"+hm.get("SupplyType")+"',"
				    	+ "'"+hm.get("VoltageLevel")+"', "
				    	+"'"+hm.get("ConnectionCategory")+"', "
				    	+ hm.get("SanctionedLoad")+", "
				    	+ hm.get("EnergisationDate")+", '"+hm.get("Address")+"',"
				    	+"'"+hm.get("City")+"', "
				    	+"'"+hm.get("Postal")+"', "
				    	+ "'"+hm.get("DisconnectionStatus")+"', '"+hm.get("SaId")+"', '"+hm.get("PersonId")+"',"
				    			+"'"+hm.get("Multiplier")+"',"
				    	+"'"+hm.get("TimeofUse")+"')";

				    		statement.executeUpdate(query);
				    		this.logger.info("The insertion  is done");}
				    	catch(SQLException e){
				    		e.printStackTrace();
				    		throw new RuntimeException(e);
				    	}
				         }
	    else if (optionValue.trim().equalsIgnoreCase("I"))
	    {    	
	    	hm.put("RecordType", "1");
	    	hm.put("RECORD_TYPE_FLG", optionValue);
	    	try (Statement statement = con.createStatement()) {
	    		

	    		String query =  "insert into cm_audit_tbl (AUDIT_KEY,DISCOMID,CONSUMERNUMBER,PREMISESID,SERVICEPOINTID,SERIALNUMBER, "
	    	+" BADGENUMBER,MANUFACTURER,MEASUREMENTTYPE,METERMODEL,PROTOCOLTYPE,INTERNALCTRATIO,INTERNALPTRATIO, "
	    	+" EXTERNALCTRATIO,EXTERNALPTRATIO,BAUDRATE,METERINSTALLATIONDATE,REMOVALDATETIME, "
	    	+" MODEMSERAILNO,MANUFACTURERNAME,IMEINO,STATUS,MODEMINSTALLATIONDATE,SIMSERIALNO, "
	    	+" RECORDTYPE,BUSINESSCHANGEDATE,SIMSTATICIPADDRESS,CONNECTEDMETERCOMMUPORT, "
	    	+" ENERGYMF,METERUSAGETYPE,METERID,METERNUMBER,CREATE_DTTM,USER_ID,RECORD_TYPE_FLG,BILL_CYCLE_FLG,STATUS_FLG, "
	    	+" SUBDIVISIONID,NAME,PHONENUMBER,ORGANISATIONTYPE,SUPPLYTYPE,VOLTAGELEVEL,CONNECTIONCATEGORY, "
	    	+" SANCTIONEDLOAD,ENERGISATIONDATE,ADDRESS,CITY,POSTAL,DISCONNECTIONSTATUS,SAID,PERSONID,MULTIPLIER,TIMEOFUSE) "
	    	+" values ('"+hm.get("Audit_Id")+"','"+hm.get("DiscomId")+"','"+hm.get("ConsumerNumber")+"', '"+hm.get("PremisesID")+"', "
	    	+" '"+hm.get("ServicePointID")+"', '"+hm.get("SerialNumber")+"', '"+hm.get("BadgeNumber")+"', '"+hm.get("Manufacturer")+"', "
	    	+" '"+hm.get("MeasurementType")+"', '"+hm.get("MeterModel")+"', '"+hm.get("ProtocolType")+"','"+hm.get("InternalCTRatio")+"','"+hm.get("InternalPTRatio")+"','"+hm.get("ExternalCTRatio")+"','"+" "+hm.get("ExternalPTRatio")+"', '"+hm.get("BaudRate")+"', "
	    	+ hm.get("MeterInstallationDate")+", '"+hm.get("RemovalDateTime")+"', "
	    	+ "'"+hm.get("ModemSerailNo")+"', '"+hm.get("ManufacturerName")+"', '"+hm.get("IMEINo")+"','"+hm.get("Status")+"'," +hm.get("ModemInstallationDate")+", "
	    	+ "'"+hm.get("SIMSerialNo")+"', '"+hm.get("RecordType")+"', "+hm.get("BusinessChangeDate")+", '"+hm.get("SimStaticIPAddress")+"', "
	    	+ "'"+hm.get("ConnectedMeterCommuPort")+"', "+hm.get("EnergyMF")+", '"+hm.get("MeterUsageType")+"', "
	    	+ "'"+hm.get("MeterId")+"', '"+hm.get("MeterNumber")+"', "+hm.get("CREATE_DTTM")+", "
	    	+ "'"+hm.get("USER_ID")+"', '"+hm.get("RECORD_TYPE_FLG")+"', '"+hm.get("BILL_CYCLE_FLG")+"', '"+hm.get("STATUS_FLG")+"',"
	    	+ "'"+hm.get("SubDivisionId")+"', "+"'"+hm.get("name")+"', "+"'"+hm.get("PhoneNumber")+"', "
	    	+ "'"+hm.get("OrganisationType")+"', '"+hm.get("SupplyType")+"',"
	    	+ "'"+hm.get("VoltageLevel")+"', "
	    	+"'"+hm.get("ConnectionCategory")+"', "
	    	+ hm.get("SanctionedLoad")+", "
	    	+ hm.get("EnergisationDate")+", '"+hm.get("Address")+"',"
	    	+"'"+hm.get("City")+"', "
	    	+"'"+hm.get("Postal")+"', "
	    	+ "'"+hm.get("DisconnectionStatus")+"', '"+hm.get("SaId")+"', '"+hm.get("PersonId")+"',"
	    			+"'"+hm.get("Multiplier")+"',"
	    	+"'"+hm.get("TimeofUse")+"')";

	    		statement.executeUpdate(query);
	    		this.logger.info("The insertion  is done");}
	    	catch(SQLException e){
	    		e.printStackTrace();
	    		throw new RuntimeException(e);
	    	}
	    }
	    else if (optionValue.trim().equalsIgnoreCase("D"))
	    {  	
	    	// D writes one row, flagged 2/D, describing the most recently removed meter chosen
	    	// earlier.
	    	hm.put("RecordType", "2");
	    	hm.put("RECORD_TYPE_FLG", optionValue);
	    	try (Statement statement = con.createStatement()) {
	    		

	    		String query =  "insert into cm_audit_tbl (AUDIT_KEY,DISCOMID,CONSUMERNUMBER,PREMISESID,SERVICEPOINTID,SERIALNUMBER, "
	    	+" BADGENUMBER,MANUFACTURER,MEASUREMENTTYPE,METERMODEL,PROTOCOLTYPE,INTERNALCTRATIO,INTERNALPTRATIO, "
	    	+" EXTERNALCTRATIO,EXTERNALPTRATIO,BAUDRATE,METERINSTALLATIONDATE,REMOVALDATETIME, "
	    	+" MODEMSERAILNO,MANUFACTURERNAME,IMEINO,STATUS,MODEMINSTALLATIONDATE,SIMSERIALNO, "
	    	+" RECORDTYPE,BUSINESSCHANGEDATE,SIMSTATICIPADDRESS,CONNECTEDMETERCOMMUPORT, "
	    	+" ENERGYMF,METERUSAGETYPE,METERID,METERNUMBER,CREATE_DTTM,USER_ID,RECORD_TYPE_FLG,BILL_CYCLE_FLG,STATUS_FLG, "
	    	+" SUBDIVISIONID,NAME,PHONENUMBER,ORGANISATIONTYPE,SUPPLYTYPE,VOLTAGELEVEL,CONNECTIONCATEGORY, "
	    	+" SANCTIONEDLOAD,ENERGISATIONDATE,ADDRESS,CITY,POSTAL,DISCONNECTIONSTATUS,SAID,PERSONID,MULTIPLIER,TIMEOFUSE) "
	    	+" values ('"+hm.get("Audit_Id")+"','"+hm.get("DiscomId")+"','"+hm.get("ConsumerNumber")+"', '"+hm.get("PremisesID")+"', "
	    	+" '"+hm.get("ServicePointID")+"', '"+hm.get("SerialNumber")+"', '"+hm.get("BadgeNumber")+"', '"+hm.get("Manufacturer")+"', "
	    	+" '"+hm.get("MeasurementType")+"', '"+hm.get("MeterModel")+"', '"+hm.get("ProtocolType")+"','"+hm.get("InternalCTRatio")+"','"+hm.get("InternalPTRatio")+"','"+hm.get("ExternalCTRatio")+"','"+" "+hm.get("ExternalPTRatio")+"', '"+hm.get("BaudRate")+"', "
	    	+ hm.get("MeterInstallationDate")+", '"+hm.get("RemovalDateTime")+"', "
	    	+ "'"+hm.get("ModemSerailNo")+"', '"+hm.get("ManufacturerName")+"', '"+hm.get("IMEINo")+"','"+hm.get("Status")+"'," +hm.get("ModemInstallationDate")+", "
	    	+ "'"+hm.get("SIMSerialNo")+"', '"+hm.get("RecordType")+"', "+hm.get("BusinessChangeDate")+", '"+hm.get("SimStaticIPAddress")+"', "
	    	+ "'"+hm.get("ConnectedMeterCommuPort")+"', "+hm.get("EnergyMF")+", '"+hm.get("MeterUsageType")+"', "
	    	+ "'"+hm.get("MeterId")+"', '"+hm.get("MeterNumber")+"', "+hm.get("CREATE_DTTM")+", "
	    	+ "'"+hm.get("USER_ID")+"', '"+hm.get("RECORD_TYPE_FLG")+"', '"+hm.get("BILL_CYCLE_FLG")+"', '"+hm.get("STATUS_FLG")+"',"
	    	+ "'"+hm.get("SubDivisionId")+"', "+"'"+hm.get("name")+"', "+"'"+hm.get("PhoneNumber")+"', "
	    	+ "'"+hm.get("OrganisationType")+"', '"+hm.get("SupplyType")+"',"
	    	+ "'"+hm.get("VoltageLevel")+"', "
	    	+"'"+hm.get("ConnectionCategory")+"', "
	    	+ hm.get("SanctionedLoad")+", "
	    	+ hm.get("EnergisationDate")+", '"+hm.get("Address")+"',"
	    	+"'"+hm.get("City")+"', "
	    	+"'"+hm.get("Postal")+"', "
	    	+ "'"+hm.get("DisconnectionStatus")+"', '"+hm.get("SaId")+"', '"+hm.get("PersonId")+"',"
	    			+"'"+hm.get("Multiplier")+"',"
	    	+"'"+hm.get("TimeofUse")+"')";

	    		statement.executeUpdate(query);
	    		this.logger.info("The deletion  is done");}
	    	catch(SQLException e){
	    		e.printStackTrace();
	    		throw new RuntimeException(e);
	    	}
	    }
	    this.logger.info("The process is over");
	    }

	  /**
	   * Asks the database for the protocol of the meter whose trimmed serial number matches. LNT
	   * meters with serials starting 11, 12, 13 or 1720 give DLMS, SML meters whose serial lies
	   * between UMV63918 and UMV74907 in string order give DLMS, and all others give MIOS. For
	   * example, an LNT serial 1234 gives DLMS, and an SML serial UMV80000 gives MIOS.
	   */
	  private String getProtocolType(String mTRSrlNbr) {

		  String PRT_TYPE="";
		  StringBuffer sqlQuery = new StringBuffer();
		  sqlQuery.append("select case WHEN TRIM(mtr1.MFG_CD)='LNT' AND (TRIM(MTR1.SERIAL_NBR) LIKE '11%' OR TRIM(MTR1.SERIAL_NBR) LIKE '12%' OR "
	                        +"TRIM(MTR1.SERIAL_NBR) LIKE '13%' OR TRIM(MTR1.SERIAL_NBR) LIKE '1720%') THEN 'DLMS'"
	                        +"WHEN TRIM(mtr1.MFG_CD)='SML' AND "
	                        +	"TRIM(MTR1.SERIAL_NBR) BETWEEN 'UMV63918' AND 'UMV74907' THEN 'DLMS' "
	                        +	"ELSE 'MIOS' end as PRT_TYPE "
	                        + "from CI_MTR mtr1 ");

		  sqlQuery.append("where TRIM(MTR1.SERIAL_NBR)=:serialNbr ");
	      PreparedStatement prepareStatement = createPreparedStatement(sqlQuery.toString());
	      // The serial is bound rather than concatenated, and it is compared against the trimmed
	      // column, so callers pass it already trimmed.
	      prepareStatement.bindString("serialNbr", mTRSrlNbr, "SERIAL_NBR");
	        List<SQLResultRow> recordList = prepareStatement.list();

	          if (notNull(recordList)) {
	              logger.info(" Fetched records to write " + recordList.size());

	              // If several meters share the serial, the last row's value is returned; with no
	              // rows, the result is an empty string.
	              for (SQLResultRow row : recordList) {

	                  PRT_TYPE = row.getString("PRT_TYPE");

	              }return PRT_TYPE;
	          }
	      return PRT_TYPE;
	}}
