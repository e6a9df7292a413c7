/*
 * Builds the reply for an adjustment search screen: read takes account, service agreement (SA),
 * adjustment type and source SA ids from the input header and fills one root element with the
 * account's person name, the account's SAs, the adjustment types for the chosen SA, the other SAs
 * of the account, an OTP flag and a source balance. Which parts are filled depends on which header
 * values are present. The helper methods share state through instance fields (accountId, saId,
 * adjTypeCd, serviceAgreement, name, money) that read assigns first, so they work only when called
 * from read after those assignments.
 */
package com.norritec.cm.domain.adjustments;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMAccountDue_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmSearchSAService extends CmSearchSAService_Gen {
	Logger logger = LoggerFactory.getLogger(CmSearchSAService.class);
	DataElement rootElement = new DataElement();
	private DataElement item = new DataElement();
	private DataElement saDataElement;
	private DataElement saSrcDataElement;
	private DataElement adjTypeDataElement;
	Account_Id accountId;
	ServiceAgreement_Id serviceAgreement_Id;
	ServiceAgreement serviceAgreement;
	String name;
	String acctId;
	String saId;
	String srcSaId;
	String adjTypeCd;
	/**
	 * Fixed SA type code passed to the adjustment-type check in the "E" branch of
	 * validateAdjustment.
	 */
	private String utilitySATypeCd = "USAC";
	CmAdjValUtilitySaME validate = new CmAdjValUtilitySaME();
	String intimType;
	Money money;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {

		ItemList<DataElement> saList = item.newList(STRUCTURE.list_SA_LIST.name);
		ItemList<DataElement> adjList = item.newList(STRUCTURE.list_ADJ_LIST.name);
		ItemList<DataElement> srcSaList = item.newList(STRUCTURE.list_SRC_SA_LIST.name);
		acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		saId = getInputHeader().get(STRUCTURE.HEADER.SA_ID);
		adjTypeCd = getInputHeader().get(STRUCTURE.HEADER.ADJ_TYPE_CD);
		srcSaId = getInputHeader().get(STRUCTURE.HEADER.SRC_SA_ID);
		serviceAgreement_Id = new ServiceAgreement_Id(saId);
		serviceAgreement = serviceAgreement_Id.getEntity();
		// Stays zero unless a source SA id is sent; money is built only in that case, so the zero
		// value is never put in the reply.
		BigDecimal saDueAmt = new BigDecimal(0.0);
		ServiceAgreement_Id srcServiceAgreement_Id = new ServiceAgreement_Id(srcSaId);
		accountId = new Account_Id(acctId);
		try {
			if (isNull(accountId.getEntity())) {
				addError(MessageRepository.otpMessage("Account does not exist"));
			}
			// Runs on every call; the SA list is also always built, while the other lists depend
			// on the header values checked below.
			populatePersonName();
			populateServiceAgreementList(saList);
			if (!StringUtilities.isEmptyOrNull(saId)) {
				populateAdjustmentTypeList(adjList);
			}

			if (!StringUtilities.isEmptyOrNull(adjTypeCd)) {
				// Validation and the OTP flag need only the adjustment type. The source list below
				// needs both SA id and adjustment type.
				validateAdjustment();
				intimType = retrieveFeatureConfiguration();
			}
			if (!StringUtilities.isEmptyOrNull(saId) && !StringUtilities.isEmptyOrNull(adjTypeCd)) {
				populateSourceServiceAgreementList(srcSaList);
			}
			if (!StringUtilities.isEmptyOrNull(srcSaId)) {
				// Current balance of the source SA, wrapped as Money in currency "INR"; AMOUNT_LBL
				// is added only when this ran.
				saDueAmt = (new CMAccountDue_Impl().getSACurrentBalance(srcServiceAgreement_Id));
				money = new Money(saDueAmt, new Currency_Id("INR"));
			}
		} catch (Exception e) {
			// An ApplicationError is rethrown as is, so validation errors reach the caller. Any
			// other exception is logged and rethrown wrapped, so no partial response is returned.
			if (e instanceof ApplicationError) {
				throw (ApplicationError) e;
			}
			logger.info("add error - " + e.getMessage());
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		rootElement.put(STRUCTURE.ENTITY_NAME, name);
		// intimType stays null when no adjustment type was sent, since only the branch above sets
		// it.
		rootElement.put(STRUCTURE.OTP_INTIM_TYP_LBL, intimType);
		rootElement.addList(saList);
		rootElement.addList(adjList);
		rootElement.addList(srcSaList);
		if (notNull(money)) {
			rootElement.put(STRUCTURE.AMOUNT_LBL, money);
		}
		return rootElement;
	}

	/**
	 * Lists every SA of the account through an HQL query bound to the account id; each row carries
	 * the SA type's language description and the SA id.
	 */
	void populateServiceAgreementList(ItemList<DataElement> saList) throws ApplicationError {
		Account account = accountId.getEntity();
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindId("account1", (StringId) account.getId());

		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			saDataElement = saList.newDataElement();
			saDataElement.put(STRUCTURE.list_SA_LIST.SA_TYPE_CD,
					serviceAgreement.getServiceAgreementType().fetchLanguageDescription());
			saDataElement.put(STRUCTURE.list_SA_LIST.SA_ID, serviceAgreement.getId().getIdValue());
		}

	}

	/**
	 * Same query as the SA list but excludes the SA whose id came in the header, so the chosen SA
	 * is never offered as its own source.
	 */
	void populateSourceServiceAgreementList(ItemList<DataElement> srcSaList) throws ApplicationError {
		ServiceAgreement_Id serviceAgreementId = new ServiceAgreement_Id(saId);
		Account account = accountId.getEntity();
		Query<ServiceAgreement> saQuery = createQuery(
				"from ServiceAgreement sa where sa.account=:account1 and sa.id != :id");
		saQuery.bindId("account1", (StringId) account.getId());
		saQuery.bindId("id", (StringId) serviceAgreementId);

		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			saSrcDataElement = srcSaList.newDataElement();
			saSrcDataElement.put(STRUCTURE.list_SRC_SA_LIST.SRC_SA_TYPE_CD,
					serviceAgreement.getServiceAgreementType().fetchLanguageDescription());
			saSrcDataElement.put(STRUCTURE.list_SRC_SA_LIST.SRC_SA_ID, serviceAgreement.getId().getIdValue());
		}
	}

	/**
	 * Native SQL joins the SA type's adjustment profiles to their adjustment types and
	 * descriptions for the given SA; distinct keeps a type reached through several profiles to one
	 * row. An empty result adds no rows.
	 */
	void populateAdjustmentTypeList(ItemList<DataElement> adjList) throws ApplicationError {
		ServiceAgreement_Id serviceAgreementId = new ServiceAgreement_Id(saId);
		ServiceAgreement sa = serviceAgreementId.getEntity();
		String fetchAdjDetail = "select distinct b.adj_type_cd,d.descr from ci_sat_adj_prof a ,ci_adjt_adjtprf b ,ci_sa c ,ci_adj_type_l d "
				+ " where a.adj_type_prof_cd = b.adj_type_prof_cd and a.sa_type_cd = c.sa_type_cd and "
				+ " b.adj_type_cd = d.adj_type_cd and c.sa_id=:sa_id ";
		PreparedStatement adjTypeDetail = createPreparedStatement(fetchAdjDetail);
		adjTypeDetail.bindId("sa_id", (StringId) sa.getId());
		List<SQLResultRow> resultRow = adjTypeDetail.list();
		if (resultRow.size() > 0) {
			for (SQLResultRow sqlRow : resultRow) {
				adjTypeDataElement = adjList.newDataElement();
				adjTypeDataElement.put(STRUCTURE.list_ADJ_LIST.ADJ_TYPE_CD, sqlRow.getString("ADJ_TYPE_CD"));
				adjTypeDataElement.put(STRUCTURE.list_ADJ_LIST.DESCR, sqlRow.getString("DESCR"));
			}
		}
	}

	/**
	 * Uses the first AccountPerson row of the account; the query sets no order, so with several
	 * persons the one chosen is whatever row comes first. name stays unset when that person entity
	 * is not found.
	 */
	void populatePersonName() {

		Query perNameQuery = createQuery("from AccountPerson ap where ap.id.account=:acctid");
		perNameQuery.bindId("acctid", (StringId) accountId);
		AccountPerson acctnt = (AccountPerson) perNameQuery.firstRow();
		String perid = acctnt.getId().getPerson().getId().getIdValue();
		Person_Id personid = new Person_Id(perid);
		Person per = personid.getEntity();
		if (notNull(per)) {
			name = per.getPersonPrimaryName();
		}
	}

	/**
	 * Adds errors only; the rule depends on the SA's service type id, compared ignoring case and
	 * after trimming.
	 */
	void validateAdjustment() {
		int allowAdjustment = 0;
		// Read before the branches so the "M" branch has the SA type code even when the "E" branch
		// does not run.
		String Servicetype = serviceAgreement.getDTO().getEntity().getServiceAgreementType()
				.getId().getSaType().toString().trim();
		if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().toString()
				.equalsIgnoreCase("E")) {
			// For "E" SAs, closed, canceled, pending-start and incomplete statuses each add the
			// invalid-SA error naming the SA type.
			if (serviceAgreement.getStatus().isClosed() || serviceAgreement.getStatus().isCanceled()
					|| serviceAgreement.getStatus().isPendingStart() || serviceAgreement.getStatus().isIncomplete()) {
				Servicetype = serviceAgreement.getDTO().getEntity().getServiceAgreementType()
						.getId().getSaType().toString().trim();
				addError(MessageRepository.InvalidSaAdj(Servicetype));
			}
			boolean isValidAdjustmentType = false;
			isValidAdjustmentType = validate.validateAdjustmentType(utilitySATypeCd, adjTypeCd);
			// Here a true result from the check with the fixed code is what adds the not-allowed
			// error.
			if (isValidAdjustmentType == true) {
				addError(MessageRepository.AdjustmentNotAllowedOnSA());
			}
		}

		if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().toString()
				.equalsIgnoreCase("M")) {
			// A result of 1 skips the type check entirely; any other value leads to it.
			allowAdjustment = validate.isAllowAdjustment(serviceAgreement);
			if (allowAdjustment != 1) {
				boolean isValidAdjustmentType = false;
				// The key is the SA type code from its fourth character on, trimmed; for
				// "MT-C-SUB" that gives "C-SUB", which maps to "CSUB", while "MT-RES" would give
				// "RES" unchanged.
				if (Servicetype.substring(3).trim().equals("C-SUB"))
					Servicetype = "CSUB";
				else
					Servicetype = Servicetype.substring(3).trim();
				isValidAdjustmentType = validate.validateAdjustmentType(Servicetype, adjTypeCd);
				// Opposite of the "E" branch: here a false result adds the not-allowed error.
				if (isValidAdjustmentType != true) {
					addError(MessageRepository.AdjustmentNotAllowedOnSA());
				}
			}
		}
	}
	
	/**
	 * Returns the value of the first option of configuration "ADJ_OTP_AUTH" whose option type
	 * equals "OTPF" ignoring case, or "N" when no option matches; with several matches the winner
	 * follows the set's iteration order.
	 */
	private String retrieveFeatureConfiguration() {
		String otpReq = "N";
		String optionValue;
		FeatureConfiguration_Id featureConfiguration_Id = new FeatureConfiguration_Id("ADJ_OTP_AUTH");
		Set fcSet = featureConfiguration_Id.getEntity().getOptions().asSet();
		Iterator fcIterator = fcSet.iterator();

		while (fcIterator.hasNext()) {
			FeatureConfigurationOption option = (FeatureConfigurationOption) fcIterator.next();

			if (option.fetchIdOptionType().equalsIgnoreCase("OTPF")) {
				optionValue = option.getValue();
				otpReq = optionValue;
				break;
			}
		}
		return otpReq;
	}

}
