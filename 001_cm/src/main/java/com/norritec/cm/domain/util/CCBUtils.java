/*
 * Gathers helper methods for account, service agreement, meter, case and to-do handling. The
 * lookups find an account's service agreements, service points, adjustments and current meter
 * configuration by type code or status, and the fee calculations turn supply purpose, supply type
 * and sanctioned load into option-table slabs. Most characteristic readers follow one pattern:
 * take the effective characteristic, confirm its type id, then return the ad hoc, predefined or
 * first foreign-key value according to the characteristic type's kind, or an empty string. Writers
 * either fill a DTO and call newEntity or setDTO, or run SQL directly through
 * createPreparedStatement. Some calls chain: generateOffCycleBill yields the id that
 * completeOffCycleBill needs, meterReadUploadToStageUp creates the upload that readRemarkUpload
 * and setMRRStageUp attach rows to, and getMeterConfigurationDetail feeds getUomType, whose unit
 * getReadFromTrust tests.
 */
package com.norritec.cm.domain.util;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.GenericBusinessComponent;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.LogTypeLookup;
import com.norritec.base.api.lookup.ToDoEntryStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.message.MessageCategory_Id;
import com.norritec.base.domain.common.message.Message_Id;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.base.domain.todo.role.Role_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoDrillKeyValue_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryTransactionHistory_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_DTO;
import com.norritec.base.domain.todo.toDoEntry.ToDoSortKeyValue_DTO;
import com.norritec.base.domain.todo.toDoType.ToDoType;
import com.norritec.base.domain.todo.toDoType.ToDoType_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.MeterReadUploadStatusLookup;
import com.norritec.ccb.api.lookup.ReadTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.customerContactClass.entity.CustomerContactClass_Id;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType;
import com.norritec.ccb.domain.admin.customerContactType.entity.CustomerContactType_Id;
import com.norritec.ccb.domain.admin.meterReadSource.entity.MeterReadSource_Id;
import com.norritec.ccb.domain.admin.meterReaderRemark.entity.MeterReaderRemark_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.unitOfMeasure.entity.UnitOfMeasure_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_DTO;
import com.norritec.ccb.domain.customerinfo.customerContact.entity.CustomerContact_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.item.entity.Item;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.item.entity.ItemCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_DTO;
import com.norritec.ccb.domain.meterread.meter.entity.MeterCharacteristic_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadRemarkUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.MeterReadUpload_Id;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_DTO;
import com.norritec.ccb.domain.meterread.meterReadUpload.entity.ReaderRemarkUpload_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Calls with no receiver, such as createQuery, createPreparedStatement, getSystemDateTime,
 * notNull, isBlankOrNull, addError, createDTO and getActiveContextUser, are inherited from
 * GenericBusinessComponent, so every helper here depends on that base class for database access,
 * the system clock and error reporting.
 */
public class CCBUtils extends GenericBusinessComponent {
	private static final Logger logger = LoggerFactory.getLogger(CCBUtils.class);

	/**
	 * Meter configuration type codes that getUomType maps to the 'KWH' and 'KVAH' units. They are
	 * compared with equals, so a code returned by getMeterConfigurationDetail must match exactly
	 * after that method's trim.
	 */
	public static String MTR_CONFIG_TYPE_KVAHCFG ="KVAHCFG";
	
	public static String MTR_CONFIG_TYPE_SIMKW = "SIMKW";
	
	/**
	 * Feature-configuration reader for option values. getProcessFeeOptionTypeValue and
	 * getDepositFeeOptionValue each replace it with a new instance before reading, so no value
	 * carries from one call to the next, but calls on the same instance share this one field.
	 */
	private CMFeatureConfigurationValue_Impl featureConfigValue ;

	/**
	 * This Method returns the Service Agreement of the type Energy.
	 * 
	 * @param todocase
	 * @return utilitySA
	 */
	public ServiceAgreement getUtilitySA(ToDoCase todocase) {
		// Returns the first agreement on the case's account whose service type code is 'E', whose
		// agreement type has no special role, and whose status is none of stopped, closed or
		// pending stop. Returns null when no agreement qualifies.
		ServiceAgreement utilitySA = null;
		// The query has no ordering, so when several agreements qualify, the one returned depends
		// on the order in which the query yields them.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) todocase.fetchAccount().getId().getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			ServiceAgreement serviceAgreement = (ServiceAgreement) saIterator.next();
			// The service type id is trimmed and compared ignoring case, so 'e' or 'E ' also
			// match. The blank special-role test excludes every agreement type that carries any
			// special role.
			if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E")) && (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) &&
					(!serviceAgreement.getStatus().isStopped()) && (!serviceAgreement.getStatus().isClosed()) && 
					(! serviceAgreement.getStatus().isPendingStop())) {
				utilitySA = serviceAgreement;
				break;
			}

		}

		return utilitySA;
	}
	
	/**
	 * 
	 * @param acct sa of type E
	 * @return ServiceAgreement 
	 */
	public ServiceAgreement getUtilitySA(Account_Id acct) {
		ServiceAgreement utilitySA = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			ServiceAgreement serviceAgreement = (ServiceAgreement) saIterator.next();
			if ((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E")) && (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isStopped() 
					|| serviceAgreement.getStatus().isPendingStop())) {
				utilitySA = serviceAgreement;
				break;
			}

		}

		return utilitySA;
	}

	/**
	 * 
	 * @param acct
	 * @return ServiceAgreement of type ONE
	 */

    public ServiceAgreement getOneTimeSA(Account_Id acct) {
        // Returns the first agreement on the account whose agreement type code, once trimmed, ends
        // with '-ONE', whatever its status. Returns null if there is none. The query has no
        // ordering, so the first match in result order wins.
        ServiceAgreement oneTimeSA = null;
        ServiceAgreement serviceAgreement = null;
        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
        saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());
        Iterator saIterator = saQuery.list().iterator();
        while (saIterator.hasNext()) {
            serviceAgreement = (ServiceAgreement) saIterator.next();
            // The suffix test works on the agreement type code: a code 'XX-ONE' matches, while
            // 'XX-ONE1' or 'XX-ONEA' do not.
            if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-ONE")) {
                oneTimeSA = serviceAgreement;
                break;
            }

        }

        return oneTimeSA;
    }    
    /**
	 * 
	 * @param acct
	 * @return ServiceAgreement of type PA
	 */
    public ServiceAgreement getPASA(Account_Id acct) {
        // Same search as getOneTimeSA, but for type codes ending in '-PA' and only for agreements
        // in pending-start status. getPASAList returns every such agreement instead of the first.
        ServiceAgreement paSA = null;
        ServiceAgreement serviceAgreement = null;
        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
        saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());
        Iterator saIterator = saQuery.list().iterator();
        while (saIterator.hasNext()) {
            serviceAgreement = (ServiceAgreement) saIterator.next();
            if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-PA") && serviceAgreement.getStatus().isPendingStart()) {
                paSA = serviceAgreement;
                break;
            }

        }
        return paSA;
    }

    /**
	 *Generates Off Cycle Bills and returns the off cycle generator id. 
	 * @param todoCase
	 * @param adjId
	 * @return offCycleGeneratorId
	 */
	public String generateOffCycleBill(ToDoCase todoCase, Adjustment_Id adjId) {
		// Delegates with the case's account id. The returned id is what completeOffCycleBill later
		// needs to move the same generator to COMPLETE.
		String offCycleGeneratorId = generateOffCycleBill(todoCase.getAccountId(), adjId);
		return offCycleGeneratorId;
	}

	/**
	 * 
	 * @param accountId
	 * @param adjId
	 * @return offCycleGeneratorId 
	 */

	public String generateOffCycleBill(Account_Id accountId, Adjustment_Id adjId) {
		// Builds an add request for the off-cycle bill generator business object in PENDING
		// status, naming one adjustment and using today's system date for the cutoff, accounting
		// and bill dates. It then returns the generator id read from the response.
		Document offCycleBillDocReq = DocumentHelper.createDocument();
		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");

		reqRoot.addElement("accountId").addText(accountId.getIdValue());

		reqRoot.addElement("boStatus").addText("PENDING");

		// statusDateTime gets the full system date-time, while the dates under generateInfo use
		// only its date part.
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		Element saInfo = reqRoot.addElement("adjustmentInfo");
		Element saList = saInfo.addElement("adjustmentList");

		saList.addElement("adjustmentId").addText(adjId.getIdValue());

		Element generateInfo = reqRoot.addElement("generateInfo");

		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		// allowEstimate and billingOption are sent as the text forms of Bool.FALSE and Bool.TRUE.
		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

		// BusinessObjectDispatcher.add returns the stored object as a document, and its root
		// element carries the generated offCycleBillGeneratorId.
		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

		Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		// dom4j elementText returns null when there is no offCycleBillGeneratorId child, and that
		// null is passed on to the caller.
		String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");

		return offCycleGeneratorId;

	}

	/**
	 *  Completes and returns Off-Cycle Bills. 
	 * @param todoCase
	 * @param offCycleGeneratorId
	 * @return
	 */
	public Document completeOffCycleBill(ToDoCase todoCase, String offCycleGeneratorId) {
		// Delegates with the case's account id and returns the update response document unchanged.
		Document completeOffCycBillres = DocumentHelper.createDocument();
		completeOffCycBillres = completeOffCycleBill(todoCase.getAccountId(), offCycleGeneratorId);
		return completeOffCycBillres;

	}

	/**
	 * 
	 * @param accountId
	 * @param offCycleGeneratorId
	 * @return
	 */
	public Document completeOffCycleBill(Account_Id accountId, String offCycleGeneratorId) {

		Document completeOffCycBillreq = DocumentHelper.createDocument();
		Document completeOffCycBillres = DocumentHelper.createDocument();

		// Sends an update, not an add, that moves the generator identified by offCycleGeneratorId
		// to COMPLETE with a fresh status timestamp. The generator must already exist, which a
		// prior generateOffCycleBill call provides.
		Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");

		updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		updateRequestRoot.addElement("accountId").addText(accountId.getIdValue());
		updateRequestRoot.addElement("boStatus").addText("COMPLETE");
		updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		// The dispatcher's response is returned as it is, and callers read any resulting details
		// from it.
		completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
		return completeOffCycBillres;
	}

	/**
	 * This method will create adjustment using a service.
	 * 
	 * @param adjSA
	 * @param adjType
	 * @param adjFee
	 * @return adjustment_Id
	 **/
	public String createAdjustment(String adjSA, String adjType, String adjFee) {

		String adjustment_Id = null;
		try {

			// Calls the C1-CreateAdjustmentWithAppr business service with the agreement id,
			// adjustment type and amount passed as plain text, and returns the adjustmentId from
			// the response.
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("C1-CreateAdjustmentWithAppr");
			root.addElement("saId").addText(adjSA);
			root.addElement("adjustmentType").addText(adjType);
			root.addElement("adjustmentAmount").addText(adjFee);

			Document result = BusinessServiceDispatcher.execute(request);

			root = result.getRootElement();
			// valueOf evaluates an XPath relative to the root, so it yields an empty string rather
			// than null when the response has no adjustmentId.
			adjustment_Id = root.valueOf("adjustmentId");

		} catch (Exception e) {
			e.printStackTrace();
			// Runtime exceptions, including framework errors, are printed and then rethrown
			// unchanged. Checked exceptions are wrapped in a RuntimeException, so the method keeps
			// a signature with no throws clause.
			if (e instanceof RuntimeException) {
				throw (RuntimeException) e;
			}
			throw new RuntimeException(e);
		}
		return adjustment_Id;

	}

	/**
	 * This method returns the Adjustment ID which is in Freezable Status.
	 * 
	 * @param utilitySA
	 * @return AdjustmentId
	 */
	public Adjustment_Id getAdjustmentId(ServiceAgreement utilitySA) {
		// Returns the id of one adjustment on the agreement in FREEZABLE status, or null when
		// there is none.
		Adjustment_Id adjId = null;
		Query q = createQuery(
				"from Adjustment adj where  adj.serviceAgreement=:saID and adj.adjustmentStatus=:status");
		q.bindEntity("saID", (SimpleKeyedBusinessEntity) utilitySA);
		q.bindLookup("status", AdjustmentStatusLookup.constants.FREEZABLE);
		// addResult makes each result row the adjustment id alone, which is why firstRow can be
		// cast straight to Adjustment_Id.
		q.addResult("adjId", "adj.id");
		// listSize is checked before firstRow, so an agreement with no freezable adjustment yields
		// null. With several, the first row in query order is used.
		if (q.listSize() > 0) {
			adjId =  (Adjustment_Id) q.firstRow();
		}
		
		return adjId;
	}

	/**
	 * This method will return Service Agreement Id.
	 * 
	 * @param 
	 * @returns String-SA Id
	 */
	public String getSAId(Account account, String queryCondition) {
		// Returns the SA_ID of the service-type 'E' agreement on the account with the latest start
		// date that also satisfies queryCondition, or an empty string if no row matches.
		String serviceAgreementId = "";

		StringBuilder queryString = new StringBuilder();
		queryString.append(
				" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD "
						+ "and svc_type_cd='E' and csa.ACCT_ID=:accId  ");
		// queryCondition is appended verbatim after the account filter. It must therefore be empty
		// or an SQL fragment that starts with a connector, for example "and CSA.START_DT is not
		// null".
		queryString.append(queryCondition);
		// 'order by 2' sorts on start_dt, the second selected column, in descending order, so
		// firstRow picks the agreement that started last.
		queryString.append(" order by 2 desc ");

		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		preparedStatement.bindId("accId", (StringId) account.getId());

		SQLResultRow serviceQueryFirstRow = preparedStatement.firstRow();

		if (notNull(serviceQueryFirstRow)) {
			serviceAgreementId = serviceQueryFirstRow.getString("SA_ID");
		}
		return serviceAgreementId;
	}
	/**
	 *This method will return characteristic value. 
	 * @param charType
	 * @param todocase
	 * @return String charValue
	 */
	public String getCharactersticValue(CharacteristicType_Id charType, ToDoCase todocase) {
		// Scans the case's characteristics for the first one whose trimmed type id equals
		// charType's trimmed id exactly, with case counting, and returns its predefined value
		// trimmed. An empty string means the case has no characteristic of that type.
		String charValue = "";

		Iterator<CaseCharacteristic> charIterator = todocase.getCharacteristics().iterator();

		while (charIterator.hasNext()) {
			CaseCharacteristic caseCharacterstic = charIterator.next();

			if (caseCharacterstic.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equals(charType.getIdValue().toString().trim())) {
				charValue = caseCharacterstic.getCharacteristicValue().toString().trim();
				break;
			}
		}
		return charValue;
	}
	
	/**
	 * 
	 * @param charType
	 * @param todocase
	 * @return
	 */
	public String getAdhocCharactersticValue(CharacteristicType_Id charType, ToDoCase todocase) {
		// Same scan as getCharactersticValue, but returns the ad hoc value field, for
		// characteristic types whose value is held there.
		String charValue = "";

		Iterator<CaseCharacteristic> charIterator = todocase.getCharacteristics().iterator();

		while (charIterator.hasNext()) {
			CaseCharacteristic caseCharacterstic = charIterator.next();

			if (caseCharacterstic.fetchIdCharacteristicType().getId().getIdValue().toString().trim()
					.equals(charType.getIdValue().toString().trim())) {
				charValue = caseCharacterstic.getAdhocCharacteristicValue().toString().trim();
				break;
			}
		}
		
		return charValue;
	}
	/**
	 * This method will return the Service Point Id. 
	 * @param accountIdValue
	 * @param queryCondition
	 * @return
	 */
	public String getSPId(String accountIdValue, String queryCondition) {
        // Returns one SP_ID linked to the account through any of its agreements that satisfies
        // queryCondition, or an empty string if none does.
        String spId = "";
        StringBuilder queryString = new StringBuilder();
        queryString.append("select CSP.SP_ID SP_ID from CI_ACCT ACCT , CI_SA CSA, CI_SA_SP CSASP,CI_SP CSP where "
                + "ACCT.ACCT_ID = CSA.ACCT_ID and CSASP.SA_ID = CSA.SA_ID and CSASP.SP_ID=CSP.SP_ID and ACCT.ACCT_ID =:accountId ");
        // queryCondition is appended verbatim after the account binding and must begin with a
        // connector. With no ORDER BY, firstRow picks whichever matching row the database returns
        // first.
        queryString.append(queryCondition);
        PreparedStatement spStatusPreStmt = createPreparedStatement(queryString.toString());
        spStatusPreStmt.bindString("accountId", accountIdValue, "ACCT_ID");

        SQLResultRow sqlResultRow = spStatusPreStmt.firstRow();
        if (notNull(sqlResultRow)) {
            spId = sqlResultRow.getString("SP_ID");
        }
        return spId;
    }
	
	/**
	 * 
	 * @param account
	 * @param queryCondition
	 * @return
	 */
	public String getSPId(Account account, String queryCondition) {
        String spId = "";
        // Takes the account's id value and defers to the string overload, so both apply the same
        // joins and the same condition.
        String accountIdValue = account.getId().getIdValue();
        spId = getSPId(accountIdValue, queryCondition);

        return spId;

    }

	/**
	 * This Method will return the service point id value. 
	 * @param accountIdValue
	 * @return
	 */
	public List<String> getSPId(String accountIdValue) {
		
		// Returns every SP_ID linked to the account through its agreements, in result order, or an
		// empty list.
		List<String> spIds = new ArrayList<>();
		
        StringBuilder queryString = new StringBuilder();
        queryString.append("select CSP.SP_ID SP_ID from CI_ACCT ACCT , CI_SA CSA, CI_SA_SP CSASP,CI_SP CSP where "
                + "ACCT.ACCT_ID = CSA.ACCT_ID and CSASP.SA_ID = CSA.SA_ID and CSASP.SP_ID=CSP.SP_ID and ACCT.ACCT_ID =:accountId ");
        // The join has no DISTINCT, so a service point linked to two of the account's agreements
        // appears twice in the list.
        PreparedStatement spStatusPreStmt = createPreparedStatement(queryString.toString());
        spStatusPreStmt.bindString("accountId", accountIdValue, "ACCT_ID");

        List<SQLResultRow> sqlResultRows = spStatusPreStmt.list();
        
        Iterator<SQLResultRow> spIdsItr = sqlResultRows.iterator();
        SQLResultRow sqlResultRow = null;
        
        while(spIdsItr.hasNext()){
        	sqlResultRow = spIdsItr.next();
        	spIds.add(sqlResultRow.getString("SP_ID"));
        }
        return spIds;
    }
	
	/**
	 * This method will create characteristics for the case 
	 * @param todoCase
	 * @param charTypeId
	 * @param charVal
	 * @param seqNo
	 * @param charTypeFlg
	 */
	 public void addCaseChars(ToDoCase todoCase, String charTypeId, String charVal, BigInteger seqNo , String charTypeFlg) {
	        // Creates a case characteristic from the type code, case id and sequence number.
	        // charTypeFlg selects which field receives the value: 'DFV' for the predefined value,
	        // 'ADV' for the ad hoc value and 'FKV' for the first foreign-key value.
	        CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id(charTypeId);
	        CaseCharacteristic_Id caseCharacteristicId = new CaseCharacteristic_Id(characteristicTypeId, todoCase.getId(), seqNo);
	        CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
	        caseCharDto.setId(caseCharacteristicId);
	        // The flags are compared case-sensitively. A flag other than the three listed sets no
	        // value, and newEntity still runs with only the id filled.
	        if(charTypeFlg.equals("DFV")){
	        	caseCharDto.setCharacteristicValue(charVal);
	        }else if(charTypeFlg.equals("ADV")){
	        	caseCharDto.setAdhocCharacteristicValue(charVal);
	        }else if(charTypeFlg.equals("FKV")){
	        	caseCharDto.setCharacteristicValueForeignKey1(charVal);
	        }
	        try {
	            caseCharDto.newEntity();
	        } catch (Exception e) {
	            // Only an exception whose exact class is ApplicationError is rethrown. A subclass
	            // has a different class name, so it falls into the else branch, which adds a
	            // MessageRepository error and prints the trace instead of propagating the
	            // exception.
	            if (e.getClass().getName().equalsIgnoreCase("com.norritec.shared.common.ApplicationError")) {
	                throw (ApplicationError) e;
	            } else {
	                addError(MessageRepository.sbmMachineIdUpdated());
	                e.printStackTrace();
	            }
	        }

	    }

	 /**
	  * This method checks the Subdivision office details and Book number. 
	  * @param account
	  * @param bookNo
	  * @return true/false
	  */
	public boolean isBookNoValid(Account account, String bookNo) {
		// Returns true only when the first seven characters of the book number equal, ignoring
		// case, the subdivision code with its first three characters removed. Example: a
		// subdivision value 'ABC1234567' becomes '1234567', so book number '1234567X' matches and
		// '1234568X' does not.
		String subDivision = "";
		subDivision = retrievePremiseCharacteristicValues(account);

		// A blank subdivision, or one of three characters or fewer, gives false. A book number
		// shorter than seven characters yields an empty prefix and also gives false. Once a
		// subdivision exists, bookNo is dereferenced, so it must not be null.
		if (!isBlankOrNull(subDivision) && subDivision.length() > 3) {
			subDivision = subDivision.substring(3, subDivision.length());
			String sdo = bookNo.length() >= 7 ? bookNo.substring(0, 7) : "";
			if (!isBlankOrNull(sdo) && !isBlankOrNull(subDivision) && sdo.equalsIgnoreCase(subDivision)) {
				return true;
			}

		}
		return false;
	}
	
	/**
	 * This method will return the premises values.
	 * @param account
	 * @return
	 */
	private String retrievePremiseCharacteristicValues(Account account) {

		// Walks every service-type 'E' agreement of the account, each of its linked service points
		// and each point's premise, and returns the trimmed first foreign-key value of a premise
		// characteristic of type 'SDOFICE', or an empty string.
		ServicePoint servicePoint = null;
		Premise premise = null;
		String subDivision = "";

		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:account ");
		saQuery.bindEntity("account", (SimpleKeyedBusinessEntity) account);

		List<ServiceAgreement> saList = saQuery.list();

		try {
			for (final ServiceAgreement agreement : saList) {

				if ((agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim())
						.equalsIgnoreCase("E")) {

					Set saspSet = (Set) agreement.getServicePoints().asSet();
					Iterator saspIterator = saspSet.iterator();

					while (saspIterator.hasNext()) {
						ServiceAgreementServicePoint serviceAgreementServicePoint = (ServiceAgreementServicePoint) saspIterator
								.next();

						servicePoint = serviceAgreementServicePoint.getServicePoint();

						if (notNull(servicePoint)) {
							premise = servicePoint.getPremise();
							if (notNull(premise)) {
								Set premCharSet = premise.getCharacteristics().asSet();
								Iterator premCharIterator = premCharSet.iterator();

								while (premCharIterator.hasNext()) {

									PremiseCharacteristic premiseCharacteristic = (PremiseCharacteristic) premCharIterator
											.next();
									// Every characteristic row of that type is visited, not only
									// the effective one, and each overwrites subDivision. With
									// several rows or premises, the last one visited wins, and set
									// iteration order decides which one that is.
									if ((premiseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim())
											.equalsIgnoreCase("SDOFICE")) {
										subDivision = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();
									}
								}
							}

						}
					}

				}
			}
			return subDivision;
		} catch (Exception ex) {
			logger.error(ex);
		}
		return subDivision;
	}

	/**
	 * This method will calculate the install constant.
	 * @param ictr
	 * @param iptr
	 * @param lctr
	 * @param lptr
	 * @return
	 */
 	public BigDecimal  calculateNewMultiplyingFactorValue(String ictr, String iptr, String lctr, String lptr) {
		// Each argument is a 'numerator/denominator' ratio string. The ictr and lctr numerators
		// must be whole numbers, while the iptr and lptr numerators may be decimals and are scaled
		// by 1000. If any argument is blank, an error is added and the default of 1 is returned.
		BigDecimal installConstant = BigDecimal.ONE;

		if (!isBlankOrNull(ictr) && !isBlankOrNull(iptr) && !isBlankOrNull(lctr) && !isBlankOrNull(lptr)) {

			// split on '/' expects a slash, because element [1] is read. Numerators are parsed
			// without trimming, so '100 /5' fails to parse while '100/ 5' works, since
			// denominators are trimmed.
			String[] ictrArray = ictr.split("/");
			String[] iptrArray = iptr.split("/");
			String[] lctrArray = lctr.split("/");
			String[] lptrArray = lptr.split("/");

			BigDecimal intictr = BigDecimal.valueOf(Long.valueOf(ictrArray[0]));
			// Worked example: ictr '100/5', iptr '11/110', lctr '200/5' and lptr '11/110' give the
			// ratios 20.000, 11000.00/110 = 100.000, 40.000 and 100.000.
			BigDecimal intiptr = new BigDecimal(iptrArray[0]).multiply(new BigDecimal("1000.00"));
			BigDecimal intlctr = BigDecimal.valueOf(Long.valueOf(lctrArray[0]));
			BigDecimal intlptr = new BigDecimal(lptrArray[0]).multiply(new BigDecimal("1000.00"));
			BigDecimal intictr1 = BigDecimal.valueOf(Long.valueOf(ictrArray[1].trim()));
			BigDecimal intiptr1 = BigDecimal.valueOf(Long.valueOf(iptrArray[1].trim()));
			BigDecimal intlctr1 = BigDecimal.valueOf(Long.valueOf(lctrArray[1].trim()));
			BigDecimal intlptr1 = BigDecimal.valueOf(Long.valueOf(lptrArray[1].trim()));
			// divide(x, 3, 3) keeps three decimal places using rounding mode 3, which is floor in
			// this BigDecimal's constants. A zero denominator throws ArithmeticException.
			BigDecimal bigictr = intictr.divide(intictr1, 3, 3);

			BigDecimal bigiptr = intiptr.divide(intiptr1, 3, 3);

			BigDecimal biglctr = intlctr.divide(intlctr1, 3, 3);

			BigDecimal biglptr = intlptr.divide(intlptr1, 3, 3);

			// Continuing the example, calculateMf returns (40.000 / 20.000) × (100.000 / 100.000),
			// which is 2.000 × 1.000, or 2.
			installConstant = calculateMf(bigictr, bigiptr, biglctr, biglptr);

		} else {
			addError(MessageRepository.invalidCharValue());
		}
		return installConstant;
	}

	
	/**
	 * This method will return the multiplication factor
	 * @param bigictr
	 * @param bigiptr
	 * @param biglctr
	 * @param biglptr
	 * @return
	 */
	public BigDecimal calculateMf(BigDecimal bigictr, BigDecimal bigiptr, BigDecimal biglctr, BigDecimal biglptr) {

		// Returns (lctr ratio / ictr ratio) × (lptr ratio / iptr ratio). Each quotient is floored
		// to three decimals before the multiplication, so truncation carries into the product:
		// 10/3 gives 3.333, and multiplied by 1.000 the result is 3.333.
		BigDecimal lctrbyictr = biglctr.divide(bigictr, 3, 3);

		BigDecimal lptrbyiptr = biglptr.divide(bigiptr, 3, 3);

		BigDecimal mFactor = lctrbyictr.multiply(lptrbyiptr);

		return mFactor;
	}

	/**
	 * 
	 * @param account
	 * @param queryCondition
	 * @return
	 */
	public List<String> getSAIdList(Account account, String queryCondition) {
		// Works like getSAId but without the service-type filter, returning every matching SA_ID
		// with the latest start date first. queryCondition is again appended verbatim after the
		// account binding.
		List<String> saIds = new ArrayList<String>();
		StringBuilder queryString = new StringBuilder();
		queryString.append(
				" select SA_ID, start_dt from CI_SA CSA, CI_SA_TYPE CST where CSA.SA_TYPE_CD=CST.SA_TYPE_CD "
						+ "and csa.ACCT_ID=:accId  ");
		queryString.append(queryCondition);
		queryString.append(" order by 2 desc ");
		logger.info("SQ Query >>>>>>>>>>>" + queryString.toString());
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());
		preparedStatement.bindId("accId", (StringId) account.getId());

		List<SQLResultRow> sqlResultList = preparedStatement.list();
		
		Iterator<SQLResultRow> saIdItr = sqlResultList.iterator();
		SQLResultRow sqlResultRow = null;
		while(saIdItr.hasNext()){
			sqlResultRow = saIdItr.next();
			logger.info("Service Agreement Id >>>>>>>>>>>>>." + sqlResultRow.getString("SA_ID"));
			saIds.add(sqlResultRow.getString("SA_ID"));
		}
		
		return saIds;
	}
	/**
	 * This method will return premises characteristic values
	 * @param premise
	 * @param characteristicType
	 * @return
	 */
	public String retrievePremiseCharacteristicValues(Premise premise , CharacteristicType characteristicType){

		// Takes the premise's effective characteristic of the type, confirms that its type id
		// matches ignoring case and surrounding spaces, and returns the trimmed value from the
		// field the type's kind uses: ad hoc, predefined or first foreign key. Returns an empty
		// string when no effective characteristic exists or the kind is none of the three.
		PremiseCharacteristic premiseCharacteristic = premise.getEffectiveCharacteristic(characteristicType);
		String charType = null;
		String premCharVal = "";
		if(notNull(premiseCharacteristic)){
			
			charType = premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					premCharVal = premiseCharacteristic.getAdhocCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					premCharVal = premiseCharacteristic.getCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					premCharVal = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();
				}

			}
		}
		
		
		return premCharVal;

	}

	/**
	 * This method will return account characteristic values
	 * @param account
	 * @param characteristicType
	 * @return
	 */
	public String retrieveAccountCharacteristicValues(Account account , CharacteristicType characteristicType){

		// Same effective-characteristic lookup as the premise variant, applied to the account.
		AccountCharacteristic accountCharacteristic = account.getEffectiveCharacteristic(characteristicType);
		String charType = null;
		String accountCharVal = "";
		
		if(notNull(accountCharacteristic)){
			
			charType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					accountCharVal = accountCharacteristic.getAdhocCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					accountCharVal = accountCharacteristic.getCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					accountCharVal = accountCharacteristic.getCharacteristicValueForeignKey1().trim();
				}

			}
		}
		
		
		return accountCharVal;

	}
	
	/**
	 * This method will return SA characteristic values
	 * @param serviceAgreement
	 * @param characteristicType
	 * @return
	 */
	public String getServiceAgreementCharacteristicValue(ServiceAgreement serviceAgreement , CharacteristicType characteristicType){
		// Same effective-characteristic lookup, applied to the service agreement.
		ServiceAgreementCharacteristic serviceAgreementCharacteristic = serviceAgreement.getEffectiveCharacteristic(characteristicType);
		String charType = null;
		String serviceAgreeCharVal = "";
		
		if(notNull(serviceAgreementCharacteristic)){
			
			charType = serviceAgreementCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					serviceAgreeCharVal = serviceAgreementCharacteristic.getAdhocCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					serviceAgreeCharVal = serviceAgreementCharacteristic.getCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					serviceAgreeCharVal = serviceAgreementCharacteristic.getCharacteristicValueForeignKey1().trim();
				}

			}
		}
		
		
		return serviceAgreeCharVal;
	}
	 /**
		 * This method will return Serive Point Charateristic values
		 * @param servicePoint
		 * @param characteristicType
		 * @return
		 */
    public String retrieveServicePointCharaValues(ServicePoint servicePoint , CharacteristicType characteristicType){
			
    	// Same effective-characteristic lookup for a service point.
    	// getServicePointCharacteristicValue repeats it and returns the same result for the same
    	// arguments.
    	ServicePointCharacteristic servicePointCharacteristic = servicePoint.getEffectiveCharacteristic(characteristicType);
    	String charType = null;
		String servicePointVal = "";
		
		if(notNull(servicePointCharacteristic)){
			
			charType = servicePointCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					servicePointVal = servicePointCharacteristic.getAdhocCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					servicePointVal = servicePointCharacteristic.getCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					servicePointVal = servicePointCharacteristic.getCharacteristicValueForeignKey1().trim();
				}

			}
		}
		
		
		return servicePointVal;

		
	}
    
    /**
     * This method create characteristic for the case.
     * @param charType
     * @param todocase
     * @param sequnce
     * @param charVal
     */
    public void createCaseChar(CharacteristicType charType, ToDoCase todocase, String sequnce, String charVal) { 
		

		// sequnce must be decimal integer text, because it is parsed with new BigInteger. Together
		// with the type and case id, it forms the characteristic key. The value goes into the
		// field for the type's kind, and any failure in newEntity propagates, unlike in
		// addCaseChars.
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(charType.getId(), todocase.getId(), new BigInteger(sequnce));

		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId(caseCharId);
		
		if (charType.getCharacteristicType().isAdhocValue()) {
			caseCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			caseCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			caseCharDto.setCharacteristicValueForeignKey1(charVal);
		}
		caseCharDto.newEntity();

	}
    /**
     * This method will return case characteristics values.
     * @param characteristicType
     * @param toDoCase
     * @return
     */
    public String getCaseCharVal(CharacteristicType characteristicType, ToDoCase toDoCase) {
		// Returns the value of the first case characteristic whose type matches, taken from the
		// field for the type's kind, or an empty string if none matches. Unlike
		// getCharactersticValue, the type ids are compared ignoring case, and the field follows
		// the kind instead of always being the predefined value.
		String charValue = "";
		Set caseCharSet = toDoCase.getCharacteristics().asSet();
		Iterator caseCharItr = caseCharSet.iterator();
		CaseCharacteristic caseCharacteristic;
		while (caseCharItr.hasNext()) {
			caseCharacteristic = (CaseCharacteristic) caseCharItr.next();
			String charType = caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();

			if (charType.trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue()) {
					charValue = caseCharacteristic.getAdhocCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
					charValue = caseCharacteristic.getCharacteristicValue().trim();
				} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
					charValue = caseCharacteristic.getCharacteristicValueForeignKey1().trim();
				}
				
				// The loop stops at the first matching row even when the type's kind matched no
				// branch, in which case the empty string is returned.
				break;
			}

		}

		return charValue;
	}

    /**
     * This method will complete todo entry.
     * @param userId
     * @param toDoEntry
     */
    public void completeToDO(User_Id userId, ToDoEntry toDoEntry){
    	
    	logger.debug("Complete Todo");
    	// Marks the entry COMPLETED by the given user at the system date-time. The changes reach
    	// the entry only through the setDTO call that follows.
    	ToDoEntry_DTO toDoDto = toDoEntry.getDTO();
    	
    	toDoDto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.COMPLETED);
    	toDoDto.setCompletedByUserId(userId);
    	toDoDto.setCompletedDatetime(getSystemDateTime());
    	toDoEntry.setDTO(toDoDto);
    	
    }
    
    /**
     * This method will create Todo Entry. 
     * @param toDoType
     * @param userId
     * @param toDoCase
     * @param roleId
     * @param messageNo
     * @return
     */
    public ToDoEntry createToDo(String toDoType, User_Id userId, ToDoCase toDoCase, String roleId, BigInteger messageNo) {
		logger.info("Create To Do Entry ");

		// Creates a to do entry of the given type that is already BEING_WORKED_ON, assigned by and
		// to the same user under the role, with a message from category 90000 and number
		// messageNo. It then attaches the case id as a drill key, the account id as a sort key and
		// a CREATED log entry.
		ToDoEntry toDoEntry = null;
		String accountId = toDoCase.getAccountId().getEntity().getId().getIdValue().trim();
		ToDoType_Id toDoTypeId = new ToDoType_Id(toDoType);
		MessageCategory_Id messageCategory_Id = new MessageCategory_Id(new BigInteger("90000"));
		
		if (notNull(toDoType)) {

			ToDoEntry_DTO dto = new ToDoEntry_DTO();
			dto.setToDoTypeId(((ToDoType) toDoTypeId.getEntity()).getId());
			dto.setToDoEntryStatus(ToDoEntryStatusLookup.constants.BEING_WORKED_ON);
			dto.setCreationDateTime(getSystemDateTime());
			dto.setAssignedByUserId(userId);
			dto.setAssignedToUserId(userId);
			dto.setAssignedDateTime(getSystemDateTime());
			dto.setToDoRoleId(new Role_Id(roleId));
			dto.setMessageId(new Message_Id(messageCategory_Id, messageNo));

			try {
				toDoEntry = dto.newEntity();
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			logger.info("To Do Entry not created ::::: ");
		}

		if (notNull(toDoEntry)) {

			ToDoDrillKeyValue_DTO drillKeyDto = toDoEntry.getDrillKeyValues().newChildDTO();

			drillKeyDto.setKeyValue(toDoCase.getId().getIdValue().trim());

			// The drill key, the sort key and the log entry are each added with sequence 10.
			toDoEntry.getDrillKeyValues().add(drillKeyDto, BigInteger.TEN);

			ToDoSortKeyValue_DTO sortKeyDto = toDoEntry.getSortKeyValues().newChildDTO();

			sortKeyDto.setKeyValue(accountId);

			toDoEntry.getSortKeyValues().add(sortKeyDto, BigInteger.TEN);

			// The log entry records the user of the active context, which can differ from userId,
			// the assignee passed in.
			User_Id currentUser_Id = getActiveContextUser().getId();
			ToDoEntryTransactionHistory_DTO transHist_DTO = toDoEntry.getTransactionHistories().newChildDTO();
			transHist_DTO.setLogDateTime(getSystemDateTime());
			transHist_DTO.setLogType(LogTypeLookup.constants.CREATED);
			transHist_DTO.setUserId(currentUser_Id);
			toDoEntry.getTransactionHistories().add(transHist_DTO, BigInteger.TEN);
		}

		return toDoEntry;

	}
   
   /**
    * This method will create To Do entry characteristic.
    * @param charType
    * @param toDoEntry
    * @param sequnce
    * @param charVal
    */
   public void createToDoEntryChar(CharacteristicType charType, ToDoEntry toDoEntry, String sequnce,
			String charVal) {

		// Builds the characteristic key from the entry id, the type and sequnce parsed as an
		// integer, and stores charVal in the field for the type's kind. A kind matching no branch
		// creates the row with no value.
		ToDoEntryCharacteristic_Id toDoEntryChar_Id = new ToDoEntryCharacteristic_Id(toDoEntry.getId(), charType.getId(), new BigInteger(sequnce));

		ToDoEntryCharacteristic_DTO toDoEntryCharDto = new ToDoEntryCharacteristic_DTO();
		toDoEntryCharDto.setId(toDoEntryChar_Id);
		if (charType.getCharacteristicType().isAdhocValue()) {
			toDoEntryCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			toDoEntryCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			toDoEntryCharDto.setCharacteristicValueForeignKey1(charVal);
		}
		toDoEntryCharDto.newEntity();

	}
   
   /**
    * This method will add Account characteristic value.
    * @param account
    * @param charType
    * @param effectiveDate
    * @param charVal
    */
   public void addAccountChar(Account account, CharacteristicType charType, Date effectiveDate, String charVal) {
	  
	   // Adds a new account characteristic effective on effectiveDate through the DTO. The key
	   // combines type, account and date, and the value goes into the field for the type's kind.
	   AccountCharacteristic_Id accountCharId = new AccountCharacteristic_Id(charType.getId(), account.getId(), effectiveDate);
		
	   AccountCharacteristic_DTO accountCharDto = new AccountCharacteristic_DTO();
	   accountCharDto.setId(accountCharId);
		if (charType.getCharacteristicType().isAdhocValue()) {
			accountCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			accountCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			accountCharDto.setCharacteristicValueForeignKey1(charVal);
		}
		accountCharDto.newEntity();
   } 
   /**
    * This method will update Account Char value.
    * @param account
    * @param charType
    * @param charVal
    */
   public void updateAccontCharVal(Account account, CharacteristicType charType, String charVal) {
	  
	   // Changes the value of the account's currently effective characteristic of the type in
	   // place, without adding a dated row. The account must have one, because the result is
	   // dereferenced without a null check.
	   AccountCharacteristic accountChar = account.getEffectiveCharacteristic(charType);
	   AccountCharacteristic_DTO accountCharDto = accountChar.getDTO();
	   
		if (charType.getCharacteristicType().isAdhocValue()) {
			accountCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			accountCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			accountCharDto.setCharacteristicValueForeignKey1(charVal);
		}
		// setDTO writes the edited DTO back to the same row, so its key and effective date stay
		// unchanged.
		accountChar.setDTO(accountCharDto);
   }
   
   /**
    * This method will add Service Agreement Characteristic.
    * @param serviceAgreement
    * @param charType
    * @param effectiveDate
    * @param charVal
    */
   public void addServiceAgreementChar(ServiceAgreement serviceAgreement , CharacteristicType charType, Date effectiveDate, String charVal){
	   
	   // Same as addAccountChar, but for an agreement, through the DTO and newEntity.
	   // addServiceAgrementChar instead writes CI_SA_CHAR with SQL.
	   ServiceAgreementCharacteristic_Id serviceAgreementCharId = new ServiceAgreementCharacteristic_Id(serviceAgreement.getId(), charType.getId(), effectiveDate);
	   ServiceAgreementCharacteristic_DTO serviceAgreementCharDto = new ServiceAgreementCharacteristic_DTO();
	   serviceAgreementCharDto.setId(serviceAgreementCharId);
		if (charType.getCharacteristicType().isAdhocValue()) {
			serviceAgreementCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			serviceAgreementCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			serviceAgreementCharDto.setCharacteristicValueForeignKey1(charVal);
		}
		serviceAgreementCharDto.newEntity();
   }
   /**
    *  
    * @param serviceAgreement
    * @param charType
    * @param charVal
    */
   public void updateServiceAgreementCharVal(ServiceAgreement serviceAgreement , CharacteristicType charType, String charVal){
	   
	   // Edits the agreement's effective characteristic of the type in place. It must exist,
	   // because it is dereferenced without a null check.
	   ServiceAgreementCharacteristic serviceAgreementChar = serviceAgreement.getEffectiveCharacteristic(charType);
	   ServiceAgreementCharacteristic_DTO serviceAgreementCharDto = serviceAgreementChar.getDTO();
	  
	 
	   if (charType.getCharacteristicType().isAdhocValue()) {
		   serviceAgreementCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			serviceAgreementCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			serviceAgreementCharDto.setCharacteristicValueForeignKey1(charVal);
		}
	   serviceAgreementChar.setDTO(serviceAgreementCharDto);
   }
   
   /**
    * This method will  create meter read upload 
    * @param badgeNumber
    * @param useOnBill
    * @param mtrSourceId
    * @param readLookUp
    * @param readDttm
    * @return meterReadUploadId
    */
   public MeterReadUpload_Id meterReadUploadToStageUp(String badgeNumber, Bool useOnBill, MeterReadSource_Id mtrSourceId, MeterReadUploadStatusLookup readLookUp, DateTime readDttm) {
		MeterReadUpload meterReadUpload;
		logger.info("Method meterReadUploadToStageUp calling >>>>>>>>>> ");
		// Creates a meter read upload record for the badge number with the given source, status,
		// read date-time and bill-use flag, and returns its id. readRemarkUpload and setMRRStageUp
		// then attach rows to that upload.
		MeterReadUpload_DTO meterReadUpload_DTO = new MeterReadUpload_DTO();

		meterReadUpload_DTO.setBadgeNumber(badgeNumber);
		meterReadUpload_DTO.setCanUseOnBill(useOnBill);
		meterReadUpload_DTO.setMeterReadSourceId(mtrSourceId);
		meterReadUpload_DTO.setMeterReadUploadStatus(readLookUp);
		meterReadUpload_DTO.setReadDateTime(readDttm);
		// newEntity stores the upload, and only its id leaves the method. readRemarkUpload takes
		// the entity itself, so callers must resolve this id to the entity first.
		meterReadUpload = meterReadUpload_DTO.newEntity();
		logger.info("Method meterReadUploadToStageUp END >>>>>>>>>> ");
		return meterReadUpload.getId();

	}
   /**
    * This method will create register reading upload. 
    * @param seqNo
    * @param uom
    * @param meterReadUpload
    * @param isHighLow
    * @param readTypeLookup
    * @param registerReading
    * @param version
    * @return readerRemarkUpload
    */
   public ReaderRemarkUpload readRemarkUpload(BigInteger seqNo, String uom, MeterReadUpload meterReadUpload, Bool isHighLow, ReadTypeLookup readTypeLookup, BigDecimal registerReading, long version){

	   	logger.info("Read Remark Start Upload  :::::::::::::::::::::::");
		ReaderRemarkUpload readerRemarkUpload = null;
		// Creates a ReaderRemarkUpload row under meterReadUpload that holds the register reading,
		// unit of measure code, read type, high/low review flag and the given version, and returns
		// the new entity.
		ReaderRemarkUpload_DTO readerRemarkUpload_DTO = new ReaderRemarkUpload_DTO();

		// The id pairs the parent upload with seqNo, so the rows of one upload are told apart by
		// seqNo.
		readerRemarkUpload_DTO.setId(new ReaderRemarkUpload_Id(meterReadUpload, seqNo));
		readerRemarkUpload_DTO.setIsHighLowReviewed(isHighLow);
		readerRemarkUpload_DTO.setReadType(readTypeLookup);
		readerRemarkUpload_DTO.setRegisterReading(registerReading);
		readerRemarkUpload_DTO.setUnitOfMeasureId(new UnitOfMeasure_Id(uom));
		readerRemarkUpload_DTO.setVersion(version);
	
		readerRemarkUpload = readerRemarkUpload_DTO.newEntity();

		logger.info("Register Read Upload :" + readerRemarkUpload.getId());

		logger.info("Read Remark END Upload  :::::::::::::::::::::::");
		
		return readerRemarkUpload;
	}
   
   /**
    * This method will set meter read remark for upload 
    * @param meterReadUpload_Id
    * @param remark
    */
   public void setMRRStageUp(MeterReadUpload_Id meterReadUpload_Id, String remark) {

		logger.info("Meter Read remark Upload Stage Up Start >>>>>>>>>>>>>>>>>>>>>>>>");
		// Links a meter reader remark code to an existing upload. The row's id is just the pair of
		// remark code and upload id, and it carries no other data.
		MeterReadRemarkUpload_DTO meterReadRemarkUpload_DTO = new MeterReadRemarkUpload_DTO();
		MeterReaderRemark_Id meterReaderRemark_Id = new MeterReaderRemark_Id(remark);
		MeterReadRemarkUpload_Id meterReadRemarkUpload_Id = new MeterReadRemarkUpload_Id(meterReaderRemark_Id,
				meterReadUpload_Id);
		meterReadRemarkUpload_DTO.setId(meterReadRemarkUpload_Id);
		meterReadRemarkUpload_DTO.newEntity();
		logger.info("Meter Read remark Upload Stage Up Start >>>>>>>>>>>>>>>>>>>>>>>>");
	}
   
   /**
    * This method will return trust reading
    * @param acctNo
    * @param uom
    * @return trustMeterRead
    */
public String getReadFromTrust(String acctNo,String uom) {
            PreparedStatement fetchMeterRead = null;
            String trustMeterRead = null;
            // Reads the first staged trust-read row of the account whose BILL_STATUS_FLG is 'C'
            // and which has a bill id. Without ORDER BY, the row chosen among several is whichever
            // the database returns first. Returns null when no row exists.
            fetchMeterRead=createPreparedStatement("SELECT CE_KWH , CE_KVAH FROM CM_TRUST_READ_STG WHERE ACCT_ID= :acctId  AND BILL_STATUS_FLG= 'C' AND BILL_ID IS NOT NULL");
            fetchMeterRead.bindString("acctId", acctNo, "ACCT_ID");
            SQLResultRow  firstRow = fetchMeterRead.firstRow();
            if(notNull(firstRow)){
            	// CE_KWH is used only when uom is exactly 'KWH', and any other unit reads CE_KVAH.
            	// uom must be non-null whenever a row is found, so a null from getUomType reaches
            	// this line as a failure.
            	if(uom.equals("KWH")){
            		trustMeterRead=firstRow.get("CE_KWH").toString();
            	}else{
            		trustMeterRead=firstRow.get("CE_KVAH").toString();
            	}
            	
            }
           
            logger.info("WSS Meter Read  trustMeterReadKW >>>>>>>>> : uom >>>>>  "+uom+ "  trustMeterRead  >>>>"+ trustMeterRead);
            
            return trustMeterRead;
   
    }
   /**
    * This method will return Meter configuration 
    * @param servicePointId
    * @return
    */
public String getMeterConfigurationDetail(String servicePointId) {
     // Finds the meter configuration currently installed at the service point, meaning the history
     // row with no removal date-time, and returns its configuration type code trimmed. Returns
     // null when the service point has no installed meter.
     Query mtrQuery = createQuery("from ServicePointMeterHistory hist, MeterConfiguration config , Meter mtr where hist.meterConfiguration = config.id and "
    		 + " hist.servicePoint=:servicePoint_Id and hist.removalDateTime is  null and config.meter.id=mtr.id ");
     mtrQuery.bindId("servicePoint_Id", new ServicePoint_Id(servicePointId));
     QueryResultRow queryResultRow = null;
     mtrQuery.addResult("configuration_Id", "config.id");
     mtrQuery.addResult("meter", "mtr");
     
     MeterConfiguration_Id mtrConfigId=null;
     String mtrConfigType=null;
     // Calls listSize, then firstRow. With more than one open installation, only the configuration
     // in the first row is used.
     if(mtrQuery.listSize()>0){ 
    	 queryResultRow =(QueryResultRow) mtrQuery.firstRow(); 
    	 mtrConfigId = (MeterConfiguration_Id) queryResultRow.get("configuration_Id");
    	 mtrConfigType = (mtrConfigId.getEntity().getMeterConfigurationType().getId().getIdValue()).trim();
      }
     
     return mtrConfigType;
}
/**
 * 
 * @param mtrConfigType
 * @return
 */
public String getUomType(String mtrConfigType){
	// Maps configuration type SIMKW to 'KWH' and KVAHCFG to 'KVAH'. Any other code gives null, and
	// a null argument fails on the first equals.
	String checkUomOnTrust=null;
    if(mtrConfigType.equals(MTR_CONFIG_TYPE_SIMKW))
    	checkUomOnTrust="KWH"; 
    else if(mtrConfigType.equals(MTR_CONFIG_TYPE_KVAHCFG))
    	checkUomOnTrust="KVAH"; 
    
    return checkUomOnTrust;


}
/**
 * This method will return processing fee slab value.
 * @param sanctionLoad
 * @param cosumerType
 * @param purphaseSupply
 * @return
 */
public int getProcessFeeOptionTypeValue(double sanctionLoad , String cosumerType ,String purphaseSupply) {
	// Picks a processing-fee slab from sanction load, supply purpose and consumer type, reads its
	// amount from option type NC-PROCS-FEE and returns it as an int. Branch order matters: load 3
	// with 'LMV1' hits the second branch, PFC3, load 30 with any purpose gives PFC4, and load 1
	// with 'LMV1' and 'BPL' gives PFC1, while load 1 without 'BPL' gives PFC2.
	featureConfigValue = new CMFeatureConfigurationValue_Impl();
	String processingFeeSlab=null;
	String processFee=null;
	
	// Only cosumerType is trimmed. 'BPL' is compared case-sensitively, while purphaseSupply is
	// compared ignoring case. Loads at or below 1, including 0 and negative values, always get
	// PFC1 or PFC2, so every load except NaN maps to some slab.
	if (sanctionLoad == 1 && purphaseSupply.equalsIgnoreCase("LMV1") && cosumerType.trim().equals("BPL"))
		processingFeeSlab = "PFC1";
	else if (sanctionLoad > 1 && sanctionLoad <= 5 && purphaseSupply.equalsIgnoreCase("LMV1"))
		processingFeeSlab = "PFC3";
	else if (sanctionLoad <= 1 && cosumerType.trim().equals("BPL"))
		processingFeeSlab = "PFC1";
	else if (sanctionLoad <= 1)
		processingFeeSlab = "PFC2";
	else if (sanctionLoad > 1 && sanctionLoad < 25)
		processingFeeSlab = "PFC3";
	else if (sanctionLoad >= 25 && sanctionLoad <= 50)
		processingFeeSlab = "PFC4";
	else if (sanctionLoad > 50 && sanctionLoad <= 450)
		processingFeeSlab = "PFC5";
	else if (sanctionLoad > 450 && sanctionLoad <= 2700)
		processingFeeSlab = "PFC6";
	else if (sanctionLoad > 2700 && sanctionLoad <= 9000)
		processingFeeSlab = "PFC7";
	else if (sanctionLoad > 9000)
		processingFeeSlab = "PFC8";
	
	if (notNull(processingFeeSlab)){
			processFee = featureConfigValue.getOptionValue("NC-PROCS-FEE", processingFeeSlab);
			logger.info("******* getDepositFeeOptionValue End with ProcessFee :" + processFee + "******");
	} else {
		// This '0' fallback is reached only when no branch matched, which happens for a NaN load.
		processFee = "0";
	}
	// The configured option value must be plain integer text. A decimal such as '100.50' makes
	// parseInt throw NumberFormatException.
	return Integer.parseInt(processFee);
}

/**
 * This method will return characteristic values of the order.
 * @param orderId
 * @param sequenceNo
 * @param charType
 * @return perType
 */
public String getOrderFieldData(String orderId, String sequenceNo,CharacteristicType charType){
	logger.info("************* Inside getPersConsumerType Start *********************");
	String perType = null;
	PreparedStatement selectStatement;
	StringBuilder queryBuilder = null;
	// Reads one field value from CI_ENRL_FLD for the order id and sequence number, selecting
	// ADHOC_CHAR_VAL or CHAR_VAL according to the type's kind, and trims it. Returns null when no
	// row matches.
	queryBuilder = new StringBuilder(" SELECT ");
	
	if (charType.getCharacteristicType().isAdhocValue()) {
		queryBuilder.append(" enrlField.ADHOC_CHAR_VAL ");
	} else if (charType.getCharacteristicType().isPredefinedValue()) {
		queryBuilder.append(" enrlField.CHAR_VAL ");
	}
	queryBuilder
			.append(" FROM CI_ENRL_FLD enrlField WHERE enrlField.SEQ_NUM=:seqNo "
					+ " AND enrlField.ENRL_ID =:enrlId ");

	logger.info("Get Value from order Field query >>>>>>>> " + queryBuilder.toString());
	selectStatement = createPreparedStatement(queryBuilder.toString());
	selectStatement.bindString("enrlId",orderId, "ENRL_ID");
	selectStatement.bindString("seqNo", sequenceNo, "SEQ_NUM");
	
	SQLResultRow row = selectStatement.firstRow();
	if(notNull(row)){
		if (charType.getCharacteristicType().isAdhocValue()) {
			perType = row.getString("ADHOC_CHAR_VAL").trim();
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			perType = row.getString("CHAR_VAL").trim();
		}

	}
	logger.info("************* Inside getPersConsumerType end *********************");
    return perType;
}
/**
 * This method will return the service agreement of type AFEE.
 * @param accountId
 * @return saId
 */
public String getProcessFeeSA(Account_Id accountId){
	// Returns the SA_ID of an agreement on the account whose type code contains 'AFEE' anywhere.
	// With several, the loop keeps the last row returned, and an empty string means none.
	String saId="";
	PreparedStatement selectStatement;
	selectStatement = createPreparedStatement(
			"select sa_id from ci_sa sa where sa.ACCT_ID =:acctId and sa.sa_type_cd like '%AFEE%'");
	selectStatement.bindId("acctId", accountId);
	List<SQLResultRow> rows = selectStatement.list();
	if(rows.size() > 0){
		for (SQLResultRow seqrow1 : rows) {
			saId = seqrow1.getString("SA_ID").toString().trim();
		}
		return saId;
	}
	return saId;
}

/**
 * This method will return total amount of service agreement.
 * @param serviceAgreement
 * @return amount
 */
public BigDecimal getSaTotalAmount(String serviceAgreement){
	PreparedStatement prepareStmt;
	// nvl(sum(...),0) always yields exactly one row, so firstRow is non-null, and an agreement
	// without CI_FT rows returns 0.
	prepareStmt = createPreparedStatement("select nvl(sum(cur_amt),0) sumAmt from CI_FT where sa_id =:sa_id ");

	prepareStmt.bindString("sa_id", serviceAgreement, "SA_ID");

	SQLResultRow amountRow = prepareStmt.firstRow();
	
	BigDecimal amount = amountRow.getBigDecimal("SUMAMT");
	
	return amount;
	
	
}
	 
	/**
	 * This method will create pasa
	 * @param serviceAgreement
	 * @param installmentAmount
	 * @param noOfInst
	 * @param accountId
	 * @param cisDivison
	 */
	public void createPaymentArrangement(ServiceAgreement serviceAgreement , BigDecimal installmentAmount ,String noOfInst ,Account_Id accountId, String cisDivison ){
		// div is the first two characters of the account's division id, and the arrangement type
		// becomes div + '-PA' under that division. Example: division 'XY01' gives type 'XY-PA'.
		// The division id must therefore have at least two characters.
		String div=accountId.getEntity().getDivisionId().getIdValue().subSequence(0, 2).toString();
		Document reqPasa = DocumentHelper.createDocument();
		Document resPasa = DocumentHelper.createDocument();
		Element rootPA = reqPasa.addElement("CM-CreatePaymentArrangement");
		rootPA.addElement("accountId").addText(accountId.getIdValue());
		rootPA.addElement("cisDivision").addText(accountId.getEntity().getDivisionId().getIdValue());
		rootPA.addElement("saType").addText((new ServiceAgreementType_Id(accountId.getEntity().getDivisionId(), 
				div.concat("-PA"))).getSaType().trim());
		rootPA.addElement("currency").addText(accountId.getEntity().getCurrency().getId().getIdValue());
		// The recurring charge is installmentAmount divided by noOfInst, shown with two decimal
		// places. For example, 1200.00 over '12' gives 100.00. noOfInst must be non-zero numeric
		// text.
		rootPA.addElement("recurringChargeAmount").addText(installmentAmount.divide(new BigDecimal(noOfInst.trim())).setScale(2).toString());
		rootPA.addElement("installment").addText(noOfInst.trim());
		rootPA.addElement("create").addText(Bool.TRUE.toString());
	
		Element childPA = rootPA.addElement("PASACollection");
		childPA.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		// The whole installmentAmount is given as both the agreement's current amount and its
		// arrears, marked as checked for the arrangement.
		childPA.addElement("currentAmount").addText(installmentAmount.toString());
			
		Element saDetail = childPA.addElement("saArrears");
		saDetail.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		saDetail.addElement("arrearsAmount").addText(installmentAmount.toString());
		saDetail.addElement("checkedForPA").addText(Bool.TRUE.toString());
		
		logger.info("Request XML from Pasa >>>>>>>>>>>"+ reqPasa.asXML());
		// The response is only logged and nothing from it is returned, so a problem surfaces to
		// the caller only as an exception from the service call.
		resPasa  = BusinessServiceDispatcher.execute(reqPasa);
		logger.info("Response XML from Pasa >>>>>>>>>>> "+resPasa.asXML());
		
	}
	/**
	 *  This method will create service point Characteristic 
	 * @param servicePoint
	 * @param charType
	 * @param effectiveDate
	 * @param charVal
	 */
	
	public void addServicePointChar(ServicePoint servicePoint , CharacteristicType charType, Date effectiveDate, String charVal){
		   
		PreparedStatement addServicePointStmt = null;
		String insertStmt = null;
		// column that holds the value, used to bind :charVal
		String charValField = null;
		// Inserts a service point characteristic directly into ci_sp_char instead of through an
		// entity DTO. The service point id, type code and effective date are written into the
		// statement text, the value is bound as :charVal, and VERSION is '1'. The value column,
		// kept in charValField for the binding, follows the type's kind.
		if (charType.getCharacteristicType().isAdhocValue()) {
			insertStmt = (" insert into ci_sp_char("
					+ "SP_ID,CHAR_TYPE_CD, ADHOC_CHAR_VAL, EFFDT,VERSION) VALUES  ('"
					+ servicePoint.getId().getIdValue() + "', '" + charType.getId().getIdValue() + "', :charVal"
					+ ",'" + effectiveDate + "','1')");
			charValField = "ADHOC_CHAR_VAL";
			
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			insertStmt = (" insert into ci_sp_char("
					+ "SP_ID,CHAR_TYPE_CD, CHAR_VAL, EFFDT,VERSION) VALUES  ('" + servicePoint.getId().getIdValue()
					+ "', '" + charType.getId().getIdValue() + "',:charVal,'" + effectiveDate + "','1')");
			charValField = "CHAR_VAL";
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			insertStmt = (" insert into ci_sp_char("
					+ "SP_ID,CHAR_TYPE_CD, CHAR_VAL_FK1, EFFDT,VERSION) VALUES  ('" + servicePoint.getId().getIdValue()
					+ "', '" + charType.getId().getIdValue() + "',:charVal,'" + effectiveDate + "','1')");
			charValField = "CHAR_VAL_FK1";
		}
		
		logger.info("insertStmt >>>>>>>>>>>> " + insertStmt);
		addServicePointStmt = createPreparedStatement(insertStmt);
		addServicePointStmt.bindString("charVal", charVal, charValField);
		addServicePointStmt.executeUpdate();
		logger.info("ServicePoint Added >>>>>>>>>" + charType);

	   
   }
	/**
	 * Get Security Deposite SA Id.
	 * @param acctId
	 * @return depositSA
	 */
	public ServiceAgreement_Id getDepositSA(String acctId) { 
		// Returns the id of an agreement on the account whose type has service type 'M' and
		// special role flag 'CD', or null. With several, firstRow takes whichever row the database
		// returns first.
		ServiceAgreement_Id depositSA=null; 
		StringBuilder queryString = new StringBuilder();  
		queryString.append("select sa.sa_id, sa.tot_to_bill_amt from ci_sa sa where sa.acct_id=:acctId and sa.sa_type_cd ");  
		queryString.append("IN (select sat.sa_type_cd from ci_sa_type sat where sat.svc_type_cd='M'"); 
		queryString.append(" and sat.special_role_flg='CD' and sa.sa_type_cd = sat.sa_type_cd)"); 
		PreparedStatement preparedStatement = createPreparedStatement(queryString.toString());  
		preparedStatement.bindString("acctId", acctId, "ACCT_ID"); 
		SQLResultRow sAFirstRow = preparedStatement.firstRow(); 
		if (notNull(sAFirstRow)) { 
			depositSA = new ServiceAgreement_Id(sAFirstRow.getString("SA_ID")); 
			} return depositSA; 
	}

	/**
	 * This method will add meter characteristic.
	 * @param meter
	 * @param charType
	 * @param effectiveDate
	 * @param charVal
	 */
	public void addMeterChar(Meter meter , CharacteristicType charType, Date effectiveDate, String charVal) {

		// Builds a meter characteristic dated effectiveDate, with the value in the field for the
		// type's kind. Any exception from newEntity is printed and not rethrown, so the caller
		// gets no failure signal.
		MeterCharacteristic_Id meterCharId = new MeterCharacteristic_Id(meter, charType, effectiveDate);

		MeterCharacteristic_DTO meterCharDto = new MeterCharacteristic_DTO();
		meterCharDto.setId(meterCharId);

		if (charType.getCharacteristicType().isAdhocValue()) {
			meterCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			meterCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			meterCharDto.setCharacteristicValueForeignKey1(charVal);
		}
		try {
			meterCharDto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method will update meter charcateristic value.
	 * @param meter
	 * @param charType
	 * @param charVal
	 */
	public void updateMeterCharVal(Meter meter , CharacteristicType charType, String charVal){
		   
		   // Edits the meter's effective characteristic of the type in place. It must exist,
		   // because it is dereferenced without a null check.
		   MeterCharacteristic meterChar = meter.getEffectiveCharacteristic(charType);
		   MeterCharacteristic_DTO meterCharDto = meterChar.getDTO();
		   if (charType.getCharacteristicType().isAdhocValue()) {
			meterCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			meterCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			meterCharDto.setCharacteristicValueForeignKey1(charVal);
		}
		   meterChar.setDTO(meterCharDto);
  }

	/***
	 * This method will add item charateristic.
	 * @param item
	 * @param charType
	 * @param effectiveDate
	 * @param charVal
	 */
	public void addItemChar(Item item , CharacteristicType charType, Date effectiveDate, String charVal){
		   
		   // Adds an item characteristic the same way addMeterChar adds one to a meter, except
		   // that creation errors propagate to the caller.
		   ItemCharacteristic_Id itemCharId = new ItemCharacteristic_Id(item, charType, effectiveDate);
		
		   ItemCharacteristic_DTO itemCharDto = new ItemCharacteristic_DTO();
		   itemCharDto.setId(itemCharId);
			if (charType.getCharacteristicType().isAdhocValue()) {
				itemCharDto.setAdhocCharacteristicValue(charVal);
			} else if (charType.getCharacteristicType().isPredefinedValue()) {
				itemCharDto.setCharacteristicValue(charVal);
			} else if (charType.getCharacteristicType().isForeignKeyValue()) {
				itemCharDto.setCharacteristicValueForeignKey1(charVal);
			}
			itemCharDto.newEntity();
  }
	/**
	 * This method will create serive agreement characteristics.
	 * @param sa
	 * @param charType
	 * @param charVal
	 * @param effectiveDate
	 */
	public void addServiceAgrementChar(ServiceAgreement sa , String charType, String charVal, Date effectiveDate){
		// Resolves charType, a code string, to its entity to learn the value kind, then inserts
		// into CI_SA_CHAR with SQL. The agreement id, code and effectiveDate are written into the
		// statement text, only the value is bound, and VERSION is '1'.
		CharacteristicType saCharType = new CharacteristicType_Id(charType).getEntity();
		PreparedStatement addServiceAgrementCharStmt = null;
		String insertStmt = null;
		// column that holds the value, used to bind :charVal
		String charValField = null;
		if (saCharType.getCharacteristicType().isAdhocValue()) {
			insertStmt = (" insert into CI_SA_CHAR(" + "SA_ID,CHAR_TYPE_CD, ADHOC_CHAR_VAL, EFFDT,VERSION) VALUES  ('"
					+ sa.getId().getIdValue() + "', '" + charType + "', :charVal,'"
					+ effectiveDate + "','1')");
			charValField = "ADHOC_CHAR_VAL";
			
		} else if (saCharType.getCharacteristicType().isPredefinedValue()) {
			insertStmt = (" insert into CI_SA_CHAR(SA_ID,CHAR_TYPE_CD, CHAR_VAL, EFFDT,VERSION) VALUES  ('"
					+ sa.getId().getIdValue() + "', '" + charType + "',:charVal,'" + effectiveDate + "','1')");
			charValField = "CHAR_VAL";
		} else if (saCharType.getCharacteristicType().isForeignKeyValue()) {
			insertStmt = (" insert into CI_SA_CHAR(SA_ID,CHAR_TYPE_CD, CHAR_VAL_FK1, EFFDT,VERSION) VALUES  ('"
					+ sa.getId().getIdValue() + "', '" + charType + "',:charVal,'" + effectiveDate + "','1')");
			charValField = "CHAR_VAL_FK1";
		}
		logger.info("insertStmt >>>>>>>>>>>> " + insertStmt);
		addServiceAgrementCharStmt = createPreparedStatement(insertStmt);
		addServiceAgrementCharStmt.bindString("charVal", charVal, charValField);
		addServiceAgrementCharStmt.executeUpdate();
		logger.info("Service Agreement Char Updated >>>>>>>>>" + charType);
	}
	
	/**
	 * This method will return outstanding amount for Account
	 * @param accountId
	 * @return outstandingAmount
	 */
	public BigDecimal getOutstngAmnt(String accountId){
		
		StringBuilder queryString = new StringBuilder();
		PreparedStatement preparedStatement = null;
		BigDecimal totalAmnt = null;
		// Sums cur_amt over the account's CI_FT rows whose agreement status flag is one of 10 to
		// 50. It counts types BS and AD only when they have a bill id, and every BX, AX, PS and PX
		// row. nvl makes the result 0 when nothing matches.
		preparedStatement = createPreparedStatement("select nvl(sum(cur_amt),0) cur_amt from ci_ft ft where sa_id in " +
				" (select sa.sa_id from cisadm.ci_sa sa, ci_sa_type sat where sa.acct_id=:acctId and sat.sa_type_cd = sa.sa_type_cd " +
				"and (sa.sa_status_flg ='10' or sa.sa_status_flg ='20' or sa.SA_STATUS_FLG='30' or sa.SA_STATUS_FLG='40'or sa.SA_STATUS_FLG='50') ) " +
				" and ( (ft.ft_type_flg in ('BS', 'AD') and trim(ft.bill_id) is not null) OR ft.ft_type_flg in ('BX', 'AX', 'PS', 'PX'))");

		preparedStatement.bindString("acctId", accountId, "acct_id");

		List<SQLResultRow> sqlRowList = preparedStatement.list();

		// The aggregate query returns a single row, so the loop assigns only once.
		for (SQLResultRow row : sqlRowList) {

			totalAmnt = row.getBigDecimal("CUR_AMT");
		}
		return totalAmnt;
    }
	
	/**
	 * This method will return the PASA list of an account
	 * @param acct
	 * @return paSA
	 */

    public List<ServiceAgreement> getPASAList(Account_Id acct) {
        // Collects every agreement of the account with a type code ending in '-PA' and
        // pending-start status, in query order. Returns an empty list when there is none.
        ServiceAgreement paSA = null;
        ServiceAgreement serviceAgreement = null;
        List<ServiceAgreement> pasaList = null;
        Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
        saQuery.bindEntity("accountID", (SimpleKeyedBusinessEntity) acct.getEntity());
        Iterator saIterator = saQuery.list().iterator();
        pasaList = new ArrayList<ServiceAgreement>();
        while (saIterator.hasNext()) {
            serviceAgreement = (ServiceAgreement) saIterator.next();
            if (serviceAgreement.getServiceAgreementType().getId().getSaType().toString().trim().endsWith("-PA") && serviceAgreement.getStatus().isPendingStart()) {
                paSA = serviceAgreement;
                pasaList.add(paSA);
            }

        }
        
        return pasaList;
    }
    /**
     * This method will return deposit fee by calling the option type.  
     * @param sanctionLoad
     * @param ConType
     * @param purphaseSupply
     * @param stTypeCode
     * @param locTypeCharVal
     * @return
     */
	public double getDepositFeeOptionValue(double sanctionLoad , String ConType ,
			String purphaseSupply ,String stTypeCode,String locTypeCharVal) {
		// Chooses a security-deposit rate from supply purpose, supply type code, sanction load,
		// consumer type and location. It reads the rate from a feature option type and, for some
		// slabs, converts it with convertKVARateTOKWRate or convertHPRateTOKWRate. The result is
		// the option value itself and is not multiplied by the load.
		String SD=null;
		double OptionValue=0.0d;
		String Loom2=null;
		String Loom1=null;
		double loom2Deposit=0.0d;
		double loom1Deposit=0.0d;
		double totalLoomDeposit=0.0d;
		
		   
		   featureConfigValue = new CMFeatureConfigurationValue_Impl();
		   // The condition 'LMV6' with type '67', or 'LMV2' with type '25' or '26', is tested
		   // three times with identical terms. When it holds, the SDC7 and SDC8 option values are
		   // read for the loom amounts, and the method returns their combined figure instead of
		   // using the slab table below.
		   if ((( purphaseSupply.trim().equalsIgnoreCase("LMV6") && stTypeCode.trim().equalsIgnoreCase("67") ) 
				|| (purphaseSupply.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("25") || stTypeCode.trim().equalsIgnoreCase("26")))))
		   {
		   SD="SDC7";
		   OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("NC-SECR-DEP", SD));
		   loom2Deposit=OptionValue*Double.parseDouble(Loom2) ;
			}
		   if ((( purphaseSupply.trim().equalsIgnoreCase("LMV6")	&& stTypeCode.trim().equalsIgnoreCase("67")) 
				|| (purphaseSupply.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("25") || stTypeCode.trim().equalsIgnoreCase("26")))))
		   {
		   SD="SDC8";
		   OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("NC-SECR-DEP", SD));
		   loom1Deposit=OptionValue*Double.parseDouble(Loom1) ;
			}
			
		   totalLoomDeposit=((loom2Deposit+loom1Deposit)*2); 
		   if (( purphaseSupply.trim().equalsIgnoreCase("LMV6")	&& stTypeCode.trim().equalsIgnoreCase("67")) 
					|| (purphaseSupply.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("25") || stTypeCode.trim().equalsIgnoreCase("26"))))
		   {
		   OptionValue=totalLoomDeposit;
	   }else{
		   String sdOption=null;
		   // The first three branches set sdOption, which is later read from option type SD_LMV1,
		   // for 'LMV1' loads. A load of 1 or 2 with location exactly 'URBAN' gives SD01, with
		   // 'RURAL' SD02, and a load of 3 to 5 in either location gives SD03. Location is
		   // compared case-sensitively here but ignoring case in SDC9 and SD10, so 'Urban' with
		   // load 2 skips SD01 and lands in SD10.
		   if(purphaseSupply.trim().equalsIgnoreCase("LMV1") && (sanctionLoad == 1 || sanctionLoad == 2) && locTypeCharVal.equals("URBAN") ){
				sdOption="SD01"; 
				}else if(purphaseSupply.trim().equalsIgnoreCase("LMV1") && (sanctionLoad == 1 || sanctionLoad == 2) && locTypeCharVal.equals("RURAL") ){
					sdOption="SD02"; 
				}else if(purphaseSupply.trim().equalsIgnoreCase("LMV1") && (sanctionLoad >= 3 && sanctionLoad<=5 ) && (locTypeCharVal.equals("RURAL")|| locTypeCharVal.equals("URBAN")) ){
					// From here on, the chain sets SD, read from NC-SECR-DEP, and the first
					// matching branch wins. 'LMV1' with load 0.5 and 'BPL' gives SDC1, but load 1
					// with 'BPL' and 'URBAN' has already taken SD01. Load 4 with an empty location
					// falls through to SDC2. For 'LMV9', type '93' always gives SD22, '90' needs a
					// load above 2 and '91' a load of at most 2, while '92' gives SD23 at a load
					// of 2 or less and SD24 above 2.
					sdOption="SD03"; 
				}
						
		
   else if (sanctionLoad <=1 && ConType.trim().equals("BPL") && purphaseSupply.trim().equalsIgnoreCase("LMV1"))
 	SD="SDC1"; 
else if(purphaseSupply.trim().equalsIgnoreCase("LMV1") && sanctionLoad >2  ) 
	SD="SDC2"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV5") ) 
	SD="SDC3"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV4") ) 
	SD="SDC4"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV8") ) 
	SD="SDC5"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV7") ) 
	SD="SDC6";
else if (purphaseSupply.trim().equalsIgnoreCase("LMV1") && locTypeCharVal.trim().equalsIgnoreCase("Rural") && sanctionLoad <=2  ) 
	SD="SDC9"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV1") && locTypeCharVal.trim().equalsIgnoreCase("Urban") && sanctionLoad <= 2  ) 
	SD="SD10";
else if (purphaseSupply.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("20") || stTypeCode.trim().equalsIgnoreCase("22")
		 || stTypeCode.trim().equalsIgnoreCase("27")) ) 
	SD="SD11"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV2") && (stTypeCode.trim().equalsIgnoreCase("24") || stTypeCode.trim().equalsIgnoreCase("24B")))
	SD="SD12"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV6")	) 
	SD="SD13"; 
else if (purphaseSupply.trim().equalsIgnoreCase("HV1") ) 
	SD="SD14"; 
else if (purphaseSupply.trim().equalsIgnoreCase("HV2") ) 
	SD="SD15"; 
else if (purphaseSupply.trim().equalsIgnoreCase("HV3") && stTypeCode.trim().equalsIgnoreCase("H31")	) 
	SD="SD16"; 
else if (purphaseSupply.trim().equalsIgnoreCase("HV3") && stTypeCode.trim().equalsIgnoreCase("H32") ) 
	SD="SD17"; 
else if (purphaseSupply.trim().equalsIgnoreCase("HV4") ) 
	SD="SD18"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("33") || stTypeCode.trim().equalsIgnoreCase("36")) )
	SD="SD19"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("34") || stTypeCode.trim().equalsIgnoreCase("37")) ) 
	SD="SD20"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV3") && (stTypeCode.trim().equalsIgnoreCase("35") || stTypeCode.trim().equalsIgnoreCase("38")) ) 
	SD="SD21";
else if (purphaseSupply.trim().equalsIgnoreCase("LMV9") && ((stTypeCode.trim().equalsIgnoreCase("90") && sanctionLoad > 2) || 
		(stTypeCode.trim().equalsIgnoreCase("91") && sanctionLoad <= 2) || stTypeCode.trim().equalsIgnoreCase("93")) ) 
	SD="SD22"; 
else if (purphaseSupply.trim().equalsIgnoreCase("LMV9") && (stTypeCode.trim().equalsIgnoreCase("92") && sanctionLoad <= 2 ) ) 
	SD="SD23";	
else if (purphaseSupply.trim().equalsIgnoreCase("LMV9") && (stTypeCode.trim().equalsIgnoreCase("92") || stTypeCode.trim().equalsIgnoreCase("94")
		|| stTypeCode.trim().equalsIgnoreCase("95")) && sanctionLoad > 2 ) 
	SD="SD24"; 
else if (ConType.trim().equals("DEPARTMENTAL") && purphaseSupply.trim().equalsIgnoreCase("LMV10") )
 	SD="SDC1"; 
if (purphaseSupply.trim().equalsIgnoreCase("LMV10") && ConType.trim()=="DEPARTMENTAL")
	addError(MessageRepository.invalidPurphaseofSupply()); 
logger.info(" Security Deposite Slab :  "+SD +">> Purpose of Supply : "+purphaseSupply+" >> Supply Type code : "+stTypeCode+
		">> "+stTypeCode+" >> Sanction Load : "+sanctionLoad);
// sdOption takes precedence and reads option type SD_LMV1. Otherwise SD reads NC-SECR-DEP. With
// neither set, an error is added and OptionValue stays 0.0. The option text must parse as a
// double.
if (notNull(sdOption)){ 
			OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("SD_LMV1", sdOption));
		}else if (notNull(SD))
			OptionValue=Double.parseDouble(featureConfigValue.getOptionValue("NC-SECR-DEP", SD));
else{ 
	addError(MessageRepository.invalidPurphaseofSupply()); 
}
                   
   // The conversions apply only to SD slabs, never to sdOption values. SD14 to SD18 and SDC6 are
   // divided by 0.9, so 450 gives 500. SDC3 is divided by 0.746, so 746 gives 1000.
   if (notNull(SD)) {
   if (SD.trim().equalsIgnoreCase("SD14") 
		   || SD.trim().equalsIgnoreCase("SD15") 
		   || SD.trim().equalsIgnoreCase("SD16") 
		   || SD.trim().equalsIgnoreCase("SD17") 
		   || SD.trim().equalsIgnoreCase("SD18") 
		   || SD.trim().equalsIgnoreCase("SDC6")   ){    
	   OptionValue= (new BigDecimal(convertKVARateTOKWRate(OptionValue))).doubleValue() ;
 
	 }
   
   if (SD.trim().equalsIgnoreCase("SDC3")){    
	   OptionValue= (new BigDecimal(convertHPRateTOKWRate(OptionValue))).doubleValue() ;
 
	 }
   }
   
   } 
   
   return OptionValue; 
   }
    
    
    /**
     * This method convert charges into kw rate. 
     * @param amount
     * @return amontPerKW
     */
   public double convertKVARateTOKWRate(double amount){
		
		// Divides the amount by 0.9, so 90 gives 100. getDepositFeeOptionValue applies it to slabs
		// SD14 to SD18 and SDC6.
		double amontPerKW=amount/0.9d;
		return amontPerKW;
	}
   
   /**
    * 
    * @param amount
    * @return
    */
   public double convertHPRateTOKWRate(double amount){
		
		// Divides the amount by 0.746, so 74.6 gives about 100. getDepositFeeOptionValue applies
		// it to slab SDC3.
		double amontPerKW=amount/0.746d;
		return amontPerKW;
	}
   /**
    * 
    * @param UType
    * @param load
    * @return
    */
	public double convertKVABHPtoKW(String UType, String load) {

		// Parses load as a decimal and multiplies it by 0.9 for 'KVA' or by 0.74 for 'BHP',
		// matching the unit after trimming and ignoring case. Any other unit gives 0. Example:
		// '10' with 'KVA' gives 9.0, and with 'BHP' about 7.4.
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0d;
		if (UType.trim().equalsIgnoreCase("KVA"))
			totLoadKW = tLoad * .9d;
		// The kW value is printed to standard output after each unit check, not through the class
		// logger.
		System.out.println("totLoadKW-->" + totLoadKW);
		if (UType.trim().equalsIgnoreCase("BHP"))
			totLoadKW = tLoad * .74d;

		System.out.println("totLoadKW-->" + totLoadKW);

		return totLoadKW;
	}

	

    /**
     * This method will retrieve meter charateristic value. 
     * @param meter
     * @param characteristicType
     * @return meterCharVal
     */
    public String retrieveMeterCharacteristicValues(Meter meter , CharacteristicType characteristicType){

	// Same effective-characteristic lookup, applied to a meter. getMeterCharacteristicValue
	// repeats it and returns the same result.
	MeterCharacteristic meterCharacteristic = meter.getEffectiveCharacteristic(characteristicType);
	String charType = null;
	String meterCharVal = "";
	if(notNull(meterCharacteristic)){
		
		charType = meterCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

		if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				meterCharVal = meterCharacteristic.getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				meterCharVal = meterCharacteristic.getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				meterCharVal = meterCharacteristic.getCharacteristicValueForeignKey1().trim();
			}

		}
	}
	
	
	return meterCharVal;
	
    }
    /**
     * This method will return characteristic value for person.
     * @param person
     * @param characteristicType
     * @return
     */
   public String getPersonCharacteristicValue(Person person , CharacteristicType characteristicType){
	// Same effective-characteristic lookup, applied to a person.
	PersonCharacteristic personCharacteristic = person.getEffectiveCharacteristic(characteristicType);
	String charType = null;
	String personCharVal = "";
	
	if(notNull(personCharacteristic)){
		
		charType = personCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

		if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				personCharVal = personCharacteristic.getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				personCharVal = personCharacteristic.getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				personCharVal = personCharacteristic.getCharacteristicValueForeignKey1().trim();
			}

		}
	}
	
	
	return personCharVal;

  }

	/**
	 * 
	 * @param person
	 * @param charType
	 * @param effectiveDate
	 * @param charVal
	 */
   public void addPersonChar(Person person , CharacteristicType charType, Date effectiveDate, String charVal){
   
	   
	   // Adds a dated person characteristic through the DTO, with the value in the field for the
	   // type's kind. updatePersonChar instead edits the effective one.
	   PersonCharacteristic_Id personCharId = new PersonCharacteristic_Id(person.getId(), charType.getId(), effectiveDate);
	   PersonCharacteristic_DTO personCharDto = new PersonCharacteristic_DTO();
	   personCharDto.setId(personCharId);
		if (charType.getCharacteristicType().isAdhocValue()) {
			personCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			personCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			personCharDto.setCharacteristicValueForeignKey1(charVal);
		}
		personCharDto.newEntity();
 }
	/**
	 * This method will add premise charecteritics.
	 * @param premise
	 * @param charType
	 * @param effectiveDate
	 * @param charVal
	 */
   public void addPremiseChar(Premise premise , CharacteristicType charType, Date effectiveDate, String charVal){
	   
	   // Same direct SQL insert as addServicePointChar, but into ci_prem_char, keyed by PREM_ID.
	   PreparedStatement addPremiseCharStmt = null;
	   String insertStmt = null;
	   // column that holds the value, used to bind :charVal
	   String charValField = null;
	   if (charType.getCharacteristicType().isAdhocValue()) {
			insertStmt = (" insert into ci_prem_char("
					+ "PREM_ID,CHAR_TYPE_CD, ADHOC_CHAR_VAL, EFFDT,VERSION) VALUES  ('"
					+ premise.getId().getIdValue() + "', '" + charType.getId().getIdValue() + "', :charVal"
					+ ",'" + effectiveDate + "','1')");
			charValField = "ADHOC_CHAR_VAL";
			
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			insertStmt = (" insert into ci_prem_char("
					+ "PREM_ID,CHAR_TYPE_CD, CHAR_VAL, EFFDT,VERSION) VALUES  ('" + premise.getId().getIdValue()
					+ "', '" + charType.getId().getIdValue() + "',:charVal,'" + effectiveDate + "','1')");
			charValField = "CHAR_VAL";
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			insertStmt = (" insert into ci_prem_char("
					+ "PREM_ID,CHAR_TYPE_CD, CHAR_VAL_FK1, EFFDT,VERSION) VALUES  ('" + premise.getId().getIdValue()
					+ "', '" + charType.getId().getIdValue() + "',:charVal,'" + effectiveDate + "','1')");
			charValField = "CHAR_VAL_FK1";
		}
	   
	    logger.info("insertStmt >>>>>>>>>>>> " + insertStmt);
		addPremiseCharStmt = createPreparedStatement(insertStmt);
		addPremiseCharStmt.bindString("charVal", charVal, charValField);
		addPremiseCharStmt.executeUpdate();
   }
   
   /**
    * This method will return servicepoint characteristic value.
    * @param servicePoint
    * @param characteristicType
    * @return servicePointCharVal
    */
   public String getServicePointCharacteristicValue(ServicePoint servicePoint , CharacteristicType characteristicType){
	// Same lookup as retrieveServicePointCharaValues, returning the same result for the same
	// arguments.
	ServicePointCharacteristic servicePointCharacteristic = servicePoint.getEffectiveCharacteristic(characteristicType);
	String charType = null;
	String servicePointCharVal = "";
	
	if(notNull(servicePointCharacteristic)){
		
		charType = servicePointCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

		if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {

			if (characteristicType.getCharacteristicType().isAdhocValue()) {
				servicePointCharVal = servicePointCharacteristic.getAdhocCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isPredefinedValue()) {
				servicePointCharVal = servicePointCharacteristic.getCharacteristicValue().trim();
			} else if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
				servicePointCharVal = servicePointCharacteristic.getCharacteristicValueForeignKey1().trim();
			}

		}
	}
	
	
	return servicePointCharVal;

  }

   /**
    * This method will update service agreement char value.
    * @param serviceAgreement
    * @param charType
    * @param charVal
    */
   public void updateServiceAgreementCharVal(String serviceAgreement , CharacteristicType charType, String charVal){
	   
	   
	   // Overwrites the value of every CI_SA_CHAR row of the type for the agreement id, whatever
	   // its effective date, not only the effective row. The type code is written into the
	   // statement text, while the value and agreement id are bound. Failures are printed and
	   // logged but not propagated.
	   PreparedStatement addServiceAgrementCharStmt = null;
		String insertStmt = null;
		// column that holds the value, used to bind :charVal
		String charValField = null;
		if (charType.getCharacteristicType().isAdhocValue()) {
			insertStmt = ("UPDATE CI_SA_CHAR SET "
					+ "ADHOC_CHAR_VAL=:charVal"+" WHERE CHAR_TYPE_CD="+"'"+charType.getId().getIdValue().trim()+"'"+" AND SA_ID=:saId");
			charValField = "ADHOC_CHAR_VAL";
			
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			insertStmt = ("UPDATE CI_SA_CHAR SET"
					+ " CHAR_VAL=:charVal"+" WHERE CHAR_TYPE_CD="+"'"+charType.getId().getIdValue().trim()+"'"+" AND SA_ID=:saId");
			charValField = "CHAR_VAL";
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			insertStmt = ("UPDATE CI_SA_CHAR SET"
					+ " CHAR_VAL_FK1=:charVal"+" WHERE CHAR_TYPE_CD="+"'"+charType.getId().getIdValue().trim()+"'"+" AND SA_ID=:saId");
			charValField = "CHAR_VAL_FK1";
		}
		
		logger.info("insertStmt >>>>>>>>>>>> " + insertStmt);
		try{
		addServiceAgrementCharStmt = createPreparedStatement(insertStmt);
		addServiceAgrementCharStmt.bindString("charVal", charVal, charValField);
		addServiceAgrementCharStmt.bindString("saId", serviceAgreement, "SA_ID");
		addServiceAgrementCharStmt.executeUpdate();
		logger.info("updated service Agrement char >>>>>>>>>" + charType);
		}catch(Exception e){
			e.printStackTrace();
			logger.info("***--- Exception Occurred while Inserting ---***" + e.getMessage());
		}  
  }
   
   /**
    * 
    * @param person
    * @param charType
    * @param charVal
    */
   public void updatePersonChar(Person person , CharacteristicType charType, String charVal){
	   
	   // Edits the person's effective characteristic of the type in place. It must exist, because
	   // it is dereferenced without a null check.
	   PersonCharacteristic personChar = person.getEffectiveCharacteristic(charType);
	   PersonCharacteristic_DTO personCharDto = personChar.getDTO();
	   if (charType.getCharacteristicType().isAdhocValue()) {
			personCharDto.setAdhocCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			personCharDto.setCharacteristicValue(charVal);
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			personCharDto.setCharacteristicValueForeignKey1(charVal);
		}
	   personChar.setDTO(personCharDto);
  }
   
   /**
    * Update geo char value.
    * @param servicepointId
    * @param charTypeCode
    * @param geoCharValue
    * @param version
    */
   public void updateSpGeoChars(String servicepointId , String charTypeCode,String geoCharValue,String version){
	   
	   
	   PreparedStatement updateSpGeoCharQuery=null;
	   try {
		   // Sets geo_val on the service point's geographic row of the given type. If no such row
		   // exists, the update changes nothing, and insertSpGeoChars is what adds a new row.
		   // Exceptions are logged, not rethrown.
		   String updateQuery = " Update ci_sp_geo set geo_val=:geoVal where geo_type_cd=:geoTypeCd and sp_id=:sp_Id ";
	       updateSpGeoCharQuery = createPreparedStatement(updateQuery);

		   // The value is trimmed and bound through the geographicValue property, while the type
		   // code is bound as a string and the service point as an id.
		   updateSpGeoCharQuery.bindStringProperty("geoVal",ServicePointGeographicLocation.properties.geographicValue, geoCharValue.trim());
		   updateSpGeoCharQuery.bindString("geoTypeCd", charTypeCode, "GEO_TYPE_CD");
		   updateSpGeoCharQuery.bindId("sp_Id", new ServicePoint_Id(servicepointId));
		   updateSpGeoCharQuery.executeUpdate();
	   
		   logger.info("####################### Service Point Geo char successfully updated in CI_SP_GEO table and the Char Value is : " +geoCharValue);  
		   
	   } catch (Exception e) {
		   e.printStackTrace();
		   logger.info("***--- Exception Occurred while Inserting ---***" +e.getMessage()); 
	   }
   }
   
   /**
    * 
    * @param servicepointId
    * @param charTypeCode
    * @param geoCharValue
    * @param version
    */
   public void insertSpGeoChars(String servicepointId , String charTypeCode,String geoCharValue,String version){
	   
	   try {
		   // Inserts a new geo row with all four values bound. version must be integer text, and a
		   // parse or insert failure is only logged, so the caller receives no signal.
		   String insertQuery = (" insert into ci_sp_geo  (sp_id,geo_type_cd,geo_val,version)  values(:spId,:geoTypeCd,:geoVal,:version)");
		   PreparedStatement insertSpGeoCharQuery = createPreparedStatement(insertQuery);
		   insertSpGeoCharQuery.bindId("spId", new ServicePoint_Id(servicepointId));
		   insertSpGeoCharQuery.bindString("geoTypeCd", charTypeCode, "GEO_TYPE_CD");
		   insertSpGeoCharQuery.bindString("geoVal", geoCharValue, "GEO_VAL");
		   insertSpGeoCharQuery.bindBigInteger("version", new BigInteger(version.trim()));
		   insertSpGeoCharQuery.executeUpdate();
		   logger.info("***--- Service Point Geo char successfully Inserted in CI_SP_GEO table and the Char value is : ---***" +geoCharValue);  
	   } catch (Exception e) {
		   logger.info("***--- Exception Occurred while Inserting ---***" +e.getMessage()); 
	   }
   }
   /**
    * This method will return security deposite SA.
    * @param account
    * @return securityDepositId
    */
   public String getSecurityDepositSA(Account_Id account) { 
	   
	   logger.info("******Start getServiceAgreeMents Method **************");
 	   // Returns the id of an agreement of the account whose type code ends with '-DEP'. With
 	   // several, the last in query order wins, and null means none.
 	   String securityDepositId=null;
 	  Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
 	  saQuery.bindEntity("acct", account.getEntity());
 	  List<ServiceAgreement> saList = saQuery.list();
 	  if (notNull(saList)) 
 	  { for (final ServiceAgreement agreement : saList) {
 		  
 		  if (((agreement.getServiceAgreementType().getId().getSaType().toString()).trim()).endsWith("-DEP"))
 			 securityDepositId=agreement.getId().getIdValue(); }
 		}
 	
 	  logger.info("****** securityDepositId : "+securityDepositId);
 	  return securityDepositId;

   }
	 /**
	  * This method will add person phone.
	  * @param person
	  * @param seqNo
	  * @param phoneType
	  * @param phoneNbr
	  * @param ext
	  * @return isPhoneAdded
	  */
   public boolean createPersonPhone(Person person,BigInteger seqNo,String phoneType,String phoneNbr,String ext){

       // Inserts a phone row for the person by column position: person id, seqNo written into the
       // statement, the bound phone type, a single space, the bound number and extension, and
       // version '1'. The table's column order must match. Returns true on success and false on
       // any exception, which is printed.
       boolean isPhoneAdded=false;
       PreparedStatement pstmt=null;

       try {
             logger.info("Sequence Number >>>>>>>>>> " +seqNo.intValue());
             
             StringBuilder createPerPh = new StringBuilder();
             createPerPh.append("insert into CI_PER_PHONE values (" + "'" + person.getId().getIdValue().trim() );
             createPerPh.append("' , '" + seqNo.intValue() + "' , :phoneType ," + " ' ',");
             createPerPh.append(":phoneNbr , :ext ,'1')");
             logger.info("Create Phone >>>>>> " +createPerPh.toString());

             pstmt = createPreparedStatement(createPerPh.toString());
             pstmt.bindString("phoneType", phoneType.trim(), "PHONE_TYPE_CD");
             pstmt.bindString("phoneNbr", phoneNbr, "PHONE");
             pstmt.bindString("ext", ext, "EXTENSION");
             pstmt.executeUpdate();
             logger.info("Person Phone Created >>>>>>>>> ");
             isPhoneAdded=true;
		
             } catch (Exception e) {
                    e.printStackTrace();
                    isPhoneAdded=false;
             }
             return isPhoneAdded;

}
   /**
    * This method will update person phone Sequence.
    * @param person
    * @param oldSeqNBr
    * @param seqNo
    * @return
    */
   public boolean updatePersonPhoneSeq(Person person , BigInteger oldSeqNBr,BigInteger seqNo){

       // Renumbers the person's phone from oldSeqNBr to seqNo, with both numbers and the person id
       // written into the statement. Returns true once the update runs, even if no row matched,
       // and false if it throws.
       boolean isPhoneSeqUpdated=false;
       PreparedStatement pstmt=null;

       try {
             StringBuilder updatePerPhone = new StringBuilder();
             
             updatePerPhone.append("UPDATE CI_PER_PHONE SET "+"SEQ_NUM ="+"'"+ seqNo + "'" +" where "+ "per_ID ="+"'"+person.getId().getIdValue().trim()); 
             updatePerPhone.append("' AND SEQ_NUM=" + "'" + oldSeqNBr + "'");
             logger.info("Phone Updated >>>>>> " +updatePerPhone.toString());

             pstmt = createPreparedStatement(updatePerPhone.toString());
             pstmt.executeUpdate();
             logger.info("sequence updated in Utils ");
             isPhoneSeqUpdated=true;
		
             } catch (Exception e) {
                    e.printStackTrace();
             isPhoneSeqUpdated=false;
             }
             return isPhoneSeqUpdated;

}
   /**
    * This method will add customer contact. 
    * @param acct
    * @param custClass
    * @param custContTypeStr
    * @param contactType
    * @return
    */
   public CustomerContact_Id createCustomerContact(Account acct, String custClass,String custContTypeStr,
			ContactMethodLookup contactType){
	   
	   // Creates a customer contact of the given class and type codes for the account's main
	   // customer, with the given preferred contact method and the system date-time, and returns
	   // its id.
	   Person_Id perId=null;
	   logger.info("***---Into Start createCustomerContact Function  ---***");
	   CustomerContact_DTO customerContactDTO;
	   customerContactDTO = (CustomerContact_DTO) createDTO(CustomerContact.class);
	   CustomerContactClass_Id ccId = new CustomerContactClass_Id(custClass);
		CustomerContactType custContType = new CustomerContactType_Id(ccId,
				custContTypeStr).getEntity();
		customerContactDTO.setCustomerContactTypeId(custContType.getId());
		customerContactDTO.setPreferredContactMethod(contactType);
		
		AccountPersons accPers = acct.getPersons();
		
		// If several persons are flagged as main customer, the last one iterated wins. With none,
		// perId stays null, and setPersonId receives null.
		for(AccountPerson accPer : accPers)
		{
			if(accPer.getIsMainCustomer().isTrue())
			{
				perId = accPer.fetchIdPerson().getId();
			}
		}
		
		logger.info("***---Person Id Fetched  ---***" + perId);
		customerContactDTO.setPersonId(perId);
		customerContactDTO.setContactDateTime(getSystemDateTime());
		// newEntity stores the contact, and its id is the only result returned.
		CustomerContact customerContact = customerContactDTO.newEntity();
   
		return customerContact.getId();
	   }

   /**
    * This method will update service point char value.
    * @param servicePoint
    * @param charType
    * @param charVal
    */
public void updateSPChar(ServicePoint servicePoint,CharacteristicType charType, String charVal) { 
	// Edits the service point's effective characteristic of the type in place. It must exist,
	// because it is dereferenced without a null check.
	ServicePointCharacteristic spChar = servicePoint.getEffectiveCharacteristic(charType); 
	ServicePointCharacteristic_DTO spCharDto = spChar.getDTO();
	if (charType.getCharacteristicType().isAdhocValue()) { 
		spCharDto.setAdhocCharacteristicValue(charVal); 
		}else if (charType.getCharacteristicType().isPredefinedValue()) {
			spCharDto.setCharacteristicValue(charVal); 
			}else if (charType.getCharacteristicType().isForeignKeyValue()) {
				spCharDto.setCharacteristicValueForeignKey1(charVal); 
				} 
			spChar.setDTO(spCharDto); 
			}
/**
 * This method will return meter characteristic value Meter Characteristic.
 * @param meter
 * @param characteristicType
 * @return meterCharVal
 */
public String getMeterCharacteristicValue(Meter meter, CharacteristicType characteristicType) {
			// Same lookup as retrieveMeterCharacteristicValues, returning the same value for the
			// same meter and type.
			MeterCharacteristic meterCharacteristic = meter.getEffectiveCharacteristic(characteristicType); 
			String charType = null; 
			String meterCharVal = ""; 
			if (notNull(meterCharacteristic)) {
				charType = meterCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim(); 
				if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) 
				{if (characteristicType.getCharacteristicType().isAdhocValue()) {
					meterCharVal = meterCharacteristic.getAdhocCharacteristicValue().trim(); 
				} 
				else 
					if (characteristicType.getCharacteristicType().isPredefinedValue()) 
					{ meterCharVal = meterCharacteristic.getCharacteristicValue().trim(); }
					else 
						if (characteristicType.getCharacteristicType().isForeignKeyValue())
						{ meterCharVal = meterCharacteristic.getCharacteristicValueForeignKey1().trim(); } 
				} 
				
			}
			return meterCharVal; }

	
}
