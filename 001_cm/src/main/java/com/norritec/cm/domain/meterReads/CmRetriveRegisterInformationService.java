/*
 * Reads an account's customer, billing and meter-register details for one page. The account from
 * the ACCT_ID header is checked through a business service. The first linked person then supplies
 * the name, the address and the summed tot_amt over the account's agreements. K number and service
 * number come from the header, or from the person's id records when the header value is blank. A
 * joined query then lists the registers of meters installed under active or pending-stop
 * agreements of service type E, giving one METER_LST entry per row. The last row's agreement then
 * drives a bill-date lookup. Per-row values sit in instance fields, so the final row's saId feeds
 * both the bill-date query and the SA_ID output.
 */
package com.norritec.cm.domain.meterReads;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register_Id;
import com.norritec.cm.domain.util.ExecuteBusinessService_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.ServerMessage;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CmRetriveRegisterInformationService extends
		CmRetriveRegisterInformationService_Gen {

	private static final Logger logger = LoggerFactory.getLogger(CmRetriveRegisterInformationService.class);
	/**
	 * Service type bound into the meter query. The next two are the id type codes for the
	 * identifier fallback lookups.
	 */
	private static final String SERVICE_TYPE_CD = "E";
	private static final String KNO_TYPE_CD = "KNO";
	private static final String SERVICENO_TYPE_CD = "SERVCENO";
	
	/**
	 * These fields are overwritten by each meter row. After the loop they hold the last row's
	 * values.
	 */
	private ServiceAgreement_Id saId;
	private Account_Id accountId;
	private ServiceType_Id serviceTypeId;
	private BigInteger readSeq;
	private UnitOfMeasure_Id unitOfMeasure;
	private Register_Id registerId;
	private Meter_Id meterId;
	private String badgeNbr;
	private String kNumber = null;
	private String phone = null;
	private String serviceNumber = null;
	private MeterConfiguration_Id meterConfigId;
	private Person_Id personid;
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		logger.debug("Inside Read method");

		Date billDt = null;
		
		DataElement dataElement = new DataElement();
		ItemList<DataElement> meterList = dataElement
				.newList(STRUCTURE.list_METER_LST.name);
		
		// The notNull check that follows guards only the security check. The queries further down
		// use accountId either way.
		accountId = new Account_Id(header.get(STRUCTURE.HEADER.ACCT_ID));

		if (notNull(accountId) && notNull(accountId.getIdValue())) {

			// start Account Security Check
			String acctId = accountId.getIdValue().trim();
			logger.info(" ********** Validating Account ID "+acctId+" as per User's Data Access Security. *********");
			
			HashMap<String,String> acctIdHM = new HashMap<String, String>();
				
				acctIdHM.put("accountID", acctId);
			
			  ExecuteBusinessService_Impl eBS = new ExecuteBusinessService_Impl();
			  // Same account check as the phone page. A false result adds an error, and the else
			  // branch only logs.
			  if(!eBS.ifAcctIDExists("CM-AccountSearchByAccountId", acctIdHM)){
		
				  logger.info(" ************ Account ID "+acctId+" is not valid as per User's Data Access Security. *********");
				  addError(com.norritec.cm.domain.MessageRepository.pleaseEnterValidAccount());
			  }
			  else
			  {
				  logger.info(" ************ Account ID "+acctId+" is  Valid as per User's Data Access Security. *********");
			  }

		}
		//End Account Security Check	

		String name="";
		String address="";
		String totalAmnt="";
		// Uses only the first AccountPerson row. When there is none, personid is not reassigned
		// and name, address and totalAmnt stay empty strings.
		Query perNameQuery=createQuery("from AccountPerson ap where ap.id.account=:acctid");
		perNameQuery.bindId("acctid",(StringId) accountId);
		AccountPerson acctnt=(AccountPerson)perNameQuery.firstRow();
		if (notNull(acctnt)) {
		     String perid=acctnt.getId().getPerson().getId().getIdValue();
		      personid =new Person_Id(perid);
			 Person per=personid.getEntity();
				if(notNull(per)){
				    // The name gets a trailing comma. For example, a primary name "X" becomes
				    // "X,".
				    StringBuffer enname=new StringBuffer();
			              enname.append(per.getPersonPrimaryName());
			              enname.append(",");
                              name=enname.toString();
                              
                    // The four address lines are joined with no separator between them, followed
                    // by a single comma.
                    StringBuffer addrs=new StringBuffer();
                     addrs.append(per.getAddress1());
                     addrs.append(per.getAddress2());
                     addrs.append(per.getAddress3());
                     addrs.append(per.getAddress4());
                     addrs.append(",");
                     if(notNull(addrs)){
                    address=addrs.toString();
                     }
                 
                   //Fetch the current outstanding amounts
              				StringBuilder query = new StringBuilder();
              				PreparedStatement preparedStatement = null;
              				// Sums tot_amt over ci_ft rows for every SA of the account. The sum is
              				// computed only when a person was found.
              				query.append("SELECT sum(tot_amt) FROM ci_ft WHERE SA_ID IN (SELECT SA_ID FROM CI_SA WHERE ACCT_ID =:ACCOUNT_ID)");

          		preparedStatement = createPreparedStatement(query.toString());
              				preparedStatement.bindString("ACCOUNT_ID", accountId.getIdValue(), "acct_id");
                             
              				List<SQLResultRow> sqlRowList = preparedStatement.list();

              				// SUM with no GROUP BY gives one row. Its value is SQL NULL when no
              				// rows match, which leaves totalAmnt as "".
              				if (sqlRowList.size() > 0) {
              					for (SQLResultRow row : sqlRowList) {
              						
              						BigDecimal totAmount = row.getBigDecimal("SUM(TOT_AMT)");
              						if(notNull(totAmount)){
              						totalAmnt=row.getBigDecimal("SUM(TOT_AMT)").toString();
              						logger.info("the outstanding amount is   "+totalAmnt);
              						}
              					}
              				} 
				}
		}
              // Values from the header take precedence. The person lookups below run only when a
              // value is null or blank after trimming.
              this.kNumber =  header.get(STRUCTURE.HEADER.CM_KNUMBER_LBL);
              this.serviceNumber = header.get(STRUCTURE.HEADER.CM_SERVICE_NBR_LBL);
              
              if(!isNotNullOrEmpty(this.kNumber)){
          		IdType_Id idkNumberType = new IdType_Id(KNO_TYPE_CD);
          		Query perIdQuery = createQuery("from PersonId pid" + " where pid.id.person = :person_id and pid.id.idType = :propName");
          		// personid comes from the account-person lookup above.
          		perIdQuery.bindId("person_id", (StringId) personid);
          		perIdQuery.bindId("propName",(StringId) idkNumberType);
          		
          		PersonId persnid = (PersonId)perIdQuery.firstRow();
          		if(notNull(persnid)){
          			this.kNumber = persnid.getPersonIdNumber();
          			logger.info("the kNumber     "+"  ********"+this.kNumber	);
          		}
          		
              }
              
              if(!isNotNullOrEmpty(this.serviceNumber)){
          		IdType_Id idserviceNoType = new IdType_Id(SERVICENO_TYPE_CD);
          		Query perIdQuery = createQuery("from PersonId pid" + " where pid.id.person = :person_id and pid.id.idType = :propName");
          		perIdQuery.bindId("person_id", (StringId) personid);
          		perIdQuery.bindId("propName",(StringId) idserviceNoType);
          		
          		PersonId persnid = (PersonId)perIdQuery.firstRow();
          		if(notNull(persnid)){
          			this.serviceNumber = persnid.getPersonIdNumber();
          			logger.info("the serviceNumber    "+"  ********"+this.serviceNumber	);
          		}
          		
              }
              
		if (isNotNullOrEmpty(accountId.getIdValue())) {
			StringBuffer saspQuery = null;
			serviceTypeId = new ServiceType_Id(SERVICE_TYPE_CD);
			try {

				saspQuery = new StringBuffer();

				// Joins each register to its meter configuration and meter. Only configurations on
				// service-point history rows whose removal read id is a single space are kept. The
				// service point is then tied through ServiceAgreementServicePoint to an agreement
				// of this account, with service type E and status active or pending stop.
				saspQuery
						.append("FROM ServiceAgreement sa , ServiceAgreementType stp,ServiceAgreementServicePoint sap,MeterConfiguration mcg,Meter mtr, ");
				saspQuery
						.append(" ServicePointMeterHistory smh,Register rg WHERE rg.meterConfiguration.meter.id = mcg.meter.id AND mtr.id = mcg.meter.id AND mcg.id = smh.meterConfiguration.id AND");
				saspQuery
						.append(" smh.removalMeterReadId=' ' AND smh.servicePoint.id = sap.servicePoint.id AND sap.serviceAgreement.id= sa.id AND stp.id.saType = sa.serviceAgreementType.id.saType");
				saspQuery
						.append(" AND stp.serviceType =:serviceType AND (sa.status = :activeStaus or sa.status = :pendingStop) AND");
				saspQuery.append(" sa.account.id =:acctId");

				Query<QueryResultRow> saspResult = createQuery(saspQuery
						.toString());

				saspResult.bindId("acctId", (StringId) accountId);
				saspResult.bindId("serviceType", (StringId) serviceTypeId);
				saspResult.bindLookup("activeStaus",
						ServiceAgreementStatusLookup.constants.ACTIVE);
				saspResult.bindLookup("pendingStop",
						ServiceAgreementStatusLookup.constants.PENDING_STOP);
				// The names given here are the keys read through row.get and row.getInteger inside
				// the loop.
				saspResult.addResult("saId", "sa.id");
				saspResult.addResult("spId", "sap.serviceAgreement");
				saspResult.addResult("readSequence", "rg.seq");
				saspResult.addResult("badgeNumber", "mtr.badgeNumber");
				saspResult.addResult("uom", "rg.unitOfMeasure.id");
				saspResult.addResult("regId", "rg.id");
				saspResult.addResult("meterConfId", "mcg.id");
				saspResult.addResult("meterId", "rg.meterConfiguration.meter.id");
				// Rows are sorted on readSequence, which sets the order of the METER_LST entries.
				saspResult.orderBy("readSequence", 1);
				
				if (saspResult.list().size() > 0) {
					Iterator queryIterator = saspResult.list().iterator();

					while (queryIterator.hasNext()) {
						QueryResultRow row = (QueryResultRow) queryIterator
								.next();
						saId = (ServiceAgreement_Id) row.get("saId");
						saId.getIdValue();
						readSeq = row.getInteger("readSequence");
						badgeNbr = row.getString("badgeNumber");
						unitOfMeasure = (UnitOfMeasure_Id) row.get("uom");
						registerId = (Register_Id) row.get("regId");
						meterId = (Meter_Id) row.get("meterId");
						meterConfigId = (MeterConfiguration_Id) row.get("meterConfId");
						
						// One list entry per result row, so an agreement with several registers
						// yields several entries.
						DataElement meterElement = meterList.newDataElement();
						meterElement.put(STRUCTURE.list_METER_LST.READ_SEQ,
								readSeq);
						meterElement.put(STRUCTURE.list_METER_LST.BADGE_NBR,
								badgeNbr);
						meterElement.put(STRUCTURE.list_METER_LST.UOM_CD,
								unitOfMeasure.getIdValue());
						meterElement.put(STRUCTURE.list_METER_LST.MR_ID,
								meterId.getTrimmedValue());			
						meterElement.put(STRUCTURE.list_METER_LST.REG_ID,
								registerId.getTrimmedValue());
						meterElement.put(STRUCTURE.list_METER_LST.MTR_CONFIG_ID,
								meterConfigId.getTrimmedValue());
						logger.info("Inside Loop :: readSeq is : " + readSeq);
						logger.info("Inside Loop :: badgeNbr is : " + badgeNbr);
						logger.info("Inside Loop :: unitOfMeasure is******** : "
								+ unitOfMeasure);
					}
					//this is last bill date
					Query lastBillDate=createQuery(" FROM Bill b,BillSaBalanceSnapshot bs ,BillSegment bsg WHERE bsg.billId = b.id AND b.id = bs.id.bill AND bs.id.serviceAgreement = :said AND bsg.billSegmentStatus!=:bsgCanc ");
					lastBillDate.bindId("said", (StringId) saId);
					lastBillDate.bindLookup("bsgCanc", BillSegmentStatusLookup.constants.CANCELED);
					lastBillDate.addResult("billDate", "b.billDate");
					lastBillDate.orderBy("billDate", -1);
					if(notNull(lastBillDate)){
					Date billDate=(Date)lastBillDate.firstRow();
					billDt = billDate;
					}
				}else {
					// When no meter rows match, the page gets a consumer-not-present error for the
					// account and billDt stays null.
					addError(MessageRepository.consumerNotPresentForAccount(accountId.getIdValue()));
				}
			} catch (ApplicationError e) {

				ServerMessage sm = e.getServerMessage();
				addError(sm);

			}
		}

	
		// The output is written even after errors, so SA_ID and BILL_DT may be null when no meter
		// row was found.
		dataElement.put(STRUCTURE.READ_DTTM, getSystemDateTime());
		dataElement.put(STRUCTURE.BILL_DT,
				billDt);
		dataElement.put(STRUCTURE.SA_ID, (StringId) saId);
		dataElement.put(STRUCTURE.ACCT_ID, (StringId) accountId);
		dataElement.put(STRUCTURE.ENTITY_NAME, name);
		dataElement.put(STRUCTURE.ADDRESS, address);
		dataElement.put(STRUCTURE.TOTALAMOUNT, totalAmnt);
		// ACCT_ID is written back into the header as well as the body.
		header.put(STRUCTURE.HEADER.ACCT_ID, (StringId) accountId);
		dataElement.put(STRUCTURE.HEADER.CM_KNUMBER_LBL, this.kNumber);
		dataElement.put(STRUCTURE.HEADER.CM_SERVICE_NBR_LBL, this.serviceNumber);
		
		logger.debug("Root Schema :" + dataElement);
		return dataElement;
	}
	
	/**
	 * Returns false for null or for a value whose toString is empty after trimming. For example, "
	 * " gives false and " 12 " gives true.
	 */
	protected static boolean isNotNullOrEmpty(final Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj.toString().trim().length() == 0) {
			return false;
		} else {
			return true;
		}

	}

}
