/*
 * Creates a service agreement relationship for an account's utility service agreement and attaches
 * the configured sub service agreements to it. read takes the account id from the input header and
 * loads one utility service agreement. It finds the relationship type and service provider for
 * that agreement's type, then reuses or creates the relationship. For each sub type set up for the
 * division, agreement type and relationship type, it links an existing open sub agreement or
 * creates a new one when the supply-type and purpose rules allow it. It then gives each sub
 * agreement a rate schedule derived from the utility agreement's own schedule.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipStatusLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementRelationshipUsageLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.serviceAgreementRelationshipType.entity.ServiceAgreementRelationshipType_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.admin.serviceProvider.entity.ServiceProvider_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreementRelationship.entity.ServiceAgreementRelationship_Id;
import com.norritec.ccb.domain.rate.rateSchedule.entity.RateSchedule_Id;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * All the work starts from read; utilitySa and acId are instance state, so the helper methods
 * depend on read having set them first.
 */
public class CmCreateSaRelationShiType extends
		CmCreateSaRelationShiType_Gen {

	/**
	 * Member variables
	 */
	private static Logger logger = LoggerFactory
			.getLogger(CmCreateSaRelationShiType.class);
	/**
	 * read returns this element as its response, and nothing in this class fills it.
	 */
	DataElement root = new DataElement();
	/**
	 * SQL fragment passed to CCBUtils.getSAId so the utility agreement lookup only considers
	 * agreements whose status flag is 20 or 40.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('20','40') ";

	/**
	 * Set by read; getValidSubSaRateShedule and getGreenSaFlag read this field rather than their
	 * own parameter, so they must run after read has assigned it.
	 */
	ServiceAgreement utilitySa = null;
	Account_Id acId = null;

	CCBUtils ccbUtils = new CCBUtils();

	/**
	 * Every path ends in returning root. When no relationship type is found for the utility
	 * agreement's type, nothing is created or changed.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		logger.info("<<<<<<<<<<<<Start of the read method>>>>>>>>>>");
		// Get the account ID from the input
		String acctStr = getInputHeader()
				.getString(STRUCTURE.HEADER.CHAR_FLD2).trim();
		// The trimmed header value becomes the account id used for the utility agreement lookup;
		// the raw string acctStr is reused later for queries and new ids.
		acId = new Account_Id(acctStr);

		logger.info("fetched account id from input" + acctStr);
		// The returned id string is used both to load the entity and, unchanged, as the key for
		// the existing-relationship lookup further down.
		String utilitySaStr = ccbUtils
				.getSAId(acId.getEntity(), sqQueryCon);
		logger.info("***---Utility Sa Id ---***" + utilitySaStr);
		utilitySa = new ServiceAgreement_Id(utilitySaStr)
				.getEntity();
		// Fetch the service agreement type
		String saTtype = utilitySa.getServiceAgreementType().getId()
				.getSaType().trim();
		// The SA type and division both come from the utility agreement type's composite id, and
		// they drive every lookup that follows.
		logger.info("sa type is >>>>" + saTtype);

		// Fetch the cis division
		String cisDivStr = utilitySa.getServiceAgreementType().getId()
				.getDivisionId().getIdValue();
		logger.info("Cis Division >>>>" + cisDivStr);

		// Fetch eligible sa relation type and service provider
		List<SQLResultRow> saRelSerProvList = this
				.fetchSaRelTypeAndServiceProvider(saTtype);

		logger.info("total number of sa reltype and service provider fetched"
				+ saRelSerProvList.size());

		String saRelType = "";
		String srvcPrd = "";

		// An empty list means the utility agreement type has no valid service provider rows, so
		// the account is left untouched.
		if (saRelSerProvList.size() > 0) {
			// The last fetched row gives the relation type and service provider
			for (SQLResultRow row : saRelSerProvList) {

				// Each row overwrites the previous values, so with several rows only the last one
				// returned is used; the query has no ORDER BY, so which row is last depends on the
				// database.
				saRelType = row.getString("SA_REL_TYPE_CD").trim();
				srvcPrd = row.getString("SPR_CD").trim();

			}
			logger.info("Fetched sa relation ship type" + saRelType);
			logger.info("Fetched sservice Provider" + srvcPrd);

			// Check if Sa relation ship id is existing
			if (StringUtilities.isEmptyOrNull(fetchExistingSaRelId(utilitySaStr))) {

				// Only reached when CI_SA_REL has no row for the utility agreement, so this run
				// creates at most one relationship.
				String sarelId = createSRelTypForMasterSa(acctStr, saRelType,
						srvcPrd, utilitySa);
				logger.info("created sa Relationship Id Is>>>>" + sarelId);
				// Fetch the total sub sa type list
				List<SQLResultRow> totalsubsaList = this.fetchSubSaTypeList(
						cisDivStr, saRelType, saTtype);

				// create multiple sub sa
				String subSa = null;
				String createdsubsaid = null;
				String createdSubSaType = null;
				ServiceAgreement subSaentity = null;
				ServiceAgreement_DTO subSaDto = null;

				// Each sub type follows the same steps: find an open agreement of that type on the
				// account, link it and give it a rate schedule, or create a new one.
				for (SQLResultRow row : totalsubsaList) {
					subSa = row.getString("SUBSATYPE").trim();
					logger.info("fetched sub sa from base table is >>>"
							+ subSa);

					// fetchSaIdList returns an empty string when no agreement of this type on the
					// account has a status other than 70 or 60; the same query runs again below to
					// capture the id.
					if (!StringUtilities.isEmptyOrNull(this
							.fetchSaIdList(subSa, acctStr).trim())) {
						// check if the sub sa type is exist or not

						createdsubsaid = this.fetchSaIdList(subSa, acctStr)
								.trim();
						subSaentity = new ServiceAgreement_Id(
								createdsubsaid).getEntity();

						createdSubSaType = subSaentity.getServiceAgreementType()
								.getId().getSaType().trim();
						logger.info("created sub satype is >>>"
								+ createdSubSaType);
						// The lookup already filters on this type code, so this comparison checks
						// the loaded entity's own type; on a mismatch a new sub agreement is
						// created instead.
						if (createdSubSaType.equalsIgnoreCase(subSa)) {
							// if the sub sa is already present check if sa
							// relation ship id is linked or not
							logger.info("sub sa is alraedy present");
							// An existing link is never replaced; only an unlinked sub agreement
							// gets the relationship id.
							if (this.isNull(subSaentity.getSaRelationshipId())) {
								logger.info("created sub sa id "
										+ createdsubsaid
										+ "  doesnt have sa relation id linked");
								// link the sa relationship id
								subSaDto = subSaentity.getDTO();
								subSaDto.setSaRelationshipId(new ServiceAgreementRelationship_Id(
										sarelId));
								// Writing the DTO back is what applies the new relationship id to
								// the entity; changing the DTO alone does not.
								subSaentity.setDTO(subSaDto);
								logger.info("sa relation ship id is linked");
							}

							// add rate shedule
							addRateSchedule(subSa, subSaentity, utilitySa);

						} else {
							// if the sub sa is not present then create it with
							// sa relation id
							logger.info("sub sa is not present, creating subsa and adding sa rel Id");
							// createSubSa may still decide not to create anything, depending on
							// the utility agreement's characteristics.
							createSubSa(new Account_Id(acctStr), subSa, sarelId,
									utilitySa, saTtype);
						}
					} else {
						// if the sub sa is not present then create it with sa
						// relation id
						logger.info("sub sa is not present, creating subsa and adding sa rel Id");
						createSubSa(new Account_Id(acctStr), subSa, sarelId,
								utilitySa, saTtype);
					}

				}
			} else {
				logger.info("Sa Relation ship id already exist no dont create new>>>>>>");
				// Runs the lookup again to get the id; it is the first CI_SA_REL row for the
				// utility agreement.
				String sarelid = this.fetchExistingSaRelId(utilitySaStr);

				// Fetch the total sub sa type list
				List<SQLResultRow> totalsubsaList = this.fetchSubSaTypeList(
						cisDivStr, saRelType, saTtype);

				// create multiple sub sa
				String subSa = null;
				String createdsubsaid = null;
				String createdSubSaType = null;
				ServiceAgreement subSaentity = null;
				ServiceAgreement_DTO subSaDto = null;

				// Same per-type handling as the creation branch above, except that links and new
				// sub agreements use the relationship that already exists.
				for (SQLResultRow row : totalsubsaList) {
					subSa = row.getString("SUBSATYPE").trim();
					logger.info("fetched sub sa from base table is >>>"
							+ subSa);

					if (!StringUtilities.isEmptyOrNull(this
							.fetchSaIdList(subSa, acctStr).trim())) {
						// check if the sub sa type is exist or not

						createdsubsaid = this.fetchSaIdList(subSa, acctStr)
								.trim();
						subSaentity = new ServiceAgreement_Id(
								createdsubsaid).getEntity();

						createdSubSaType = subSaentity.getServiceAgreementType()
								.getId().getSaType().trim();
						logger.info("created sub satype is >>>"
								+ createdSubSaType);
						if (createdSubSaType.equalsIgnoreCase(subSa)) {
							// if the sub sa is already present check if sa
							// relation ship id is linked or not
							logger.info("sub sa is alraedy present");
							if (this.isNull(subSaentity.getSaRelationshipId())) {
								logger.info("created sub sa id "
										+ createdsubsaid
										+ "  doesnt have sa relation id linked");
								// link the sa relationship id

								subSaDto = subSaentity.getDTO();
								// Uses sarelid, the existing relationship, rather than a newly
								// created one.
								subSaDto.setSaRelationshipId(new ServiceAgreementRelationship_Id(
										sarelid));
								subSaentity.setDTO(subSaDto);
								logger.info("sa relation ship id is linked");

							}
							// add rate shedule
							addRateSchedule(subSa, subSaentity, utilitySa);

						} else {
							// if the sub sa is not present then create it with
							// sa relation id
							logger.info("sub sa is not present, creating subsa and adding sa rel Id");
							createSubSa(new Account_Id(acctStr), subSa, sarelid,
									utilitySa, saTtype);
						}
					} else {
						// if the sub sa is not present then create it with sa
						// relation id
						logger.info("sub sa is not present, creating subsa and adding sa rel Id");
						createSubSa(new Account_Id(acctStr), subSa, sarelid,
								utilitySa, saTtype);
					}

				}

			}

		} else {
			logger.info("no sa Rel type and service provider fetched  hence not eligible>>>>>>");
		}

		return root;
	}

	
	 
	/**
	 * Finds an open agreement of the given type on the account and returns its trimmed id, or an
	 * empty string when there is none.
	 */
	private String fetchSaIdList(String saTypeCd, String accountId) {

		String subSaId = "";
		final PreparedStatement preparedStatement = createPreparedStatement(" Select SA_ID from ci_sa where sa_type_cd =:satypeCD and SA_STATUS_FLG not in('70','60') and acct_id=:acctId ");
		preparedStatement.bindString("acctId", accountId, "ACCT_ID");
		preparedStatement.bindString("satypeCD", saTypeCd, "SA_TYPE_CD");
		// firstRow runs the query, and it is called again on the next line, so a match costs two
		// executions; only the first row's id is kept.
		if (this.notNull(preparedStatement.firstRow())) {
			SQLResultRow fr = preparedStatement.firstRow();
			subSaId = fr.getString("SA_ID").trim();

		}
		logger.info("sub sa id is " + subSaId);
		return subSaId;
	}

	 
	/**
	 * Returns the distinct sub SA types configured for this division, agreement type and
	 * relationship type. Only rows whose service provider is flagged as the default in
	 * CI_SPR_VALID are returned.
	 */
	private List<SQLResultRow> fetchSubSaTypeList(String cisDivsion,
			String saRelType, String saType) {
		final PreparedStatement preparedStatement = createPreparedStatement(
				" SELECT DISTINCT SAT.SUBSA_SA_TYPE_CD SUBSATYPE  FROM CI_VAL_SUB_SATY SAT, CI_SPR_VALID SPR "
						+ " WHERE SAT.CIS_DIVISION =:cisDivision AND "
						+ " SAT.SA_TYPE_CD =:saTypeCd  and "
						+ " SAT.SA_REL_TYPE_CD =:saRelType AND "
						+ " SAT.CIS_DIVISION = SPR.CIS_DIVISION AND "
						+ " SAT.SA_TYPE_CD=SPR.SA_TYPE_CD AND  "
						+ " SAT.SA_REL_TYPE_CD = SPR.SA_REL_TYPE_CD AND "
						+ " SAT.SPR_CD=SPR.SPR_CD AND "
						+ " SPR.DFLT_SPR_SW='Y' ");

		preparedStatement.bindString("cisDivision", cisDivsion, "CIS_DIVISION");
		preparedStatement.bindString("saRelType", saRelType, "SA_REL_TYPE_CD");
		preparedStatement.bindString("saTypeCd", saType, "SA_TYPE_CD");
		final List<SQLResultRow> sqlRowList = preparedStatement.list();
		logger.info("no of subSaFetched " + sqlRowList.size());
		return sqlRowList;
	}

	 
	/**
	 * Returns every relationship type and provider pair valid for the agreement type; read keeps
	 * only the last pair.
	 */
	private List<SQLResultRow> fetchSaRelTypeAndServiceProvider(String saType) {
		final PreparedStatement preparedStatement = createPreparedStatement(" Select sa_rel_type_cd, spr_cd from CI_SPR_VALID where sa_type_cd=:saTypeCd ");

		preparedStatement.bindString("saTypeCd", saType, "SA_TYPE_CD");
		final List<SQLResultRow> sqlRowList = preparedStatement.list();
		logger.info("no of subSaFetched " + sqlRowList.size());
		return sqlRowList;
	}

	 
	/**
	 * Builds an active relationship of usage RELATIONSHIP_WITH_SPR on the utility agreement. Its
	 * effective date is the agreement's start date and the account id is stored as the
	 * provider-side account number.
	 */
	private String createSRelTypForMasterSa(String acctStr, String saReltype,
			String serviceProvider, ServiceAgreement utilitySaEntity) {

		ServiceAgreementRelationship saRel = null;
		ServiceAgreementRelationship_DTO saReldto = (ServiceAgreementRelationship_DTO) createDTO(ServiceAgreementRelationship.class);
		saReldto.setAccountNumberInProviderCIS(acctStr);
		saReldto.setEffectiveDate(utilitySaEntity.getStartDate());
		saReldto.setSaRelationshipStatus(ServiceAgreementRelationshipStatusLookup.constants.ACTIVE);
		saReldto.setSaRelationshipTypeId(new ServiceAgreementRelationshipType_Id(
				saReltype));
		saReldto.setServiceAgreementId(utilitySaEntity.getId());
		saReldto.setUsage(ServiceAgreementRelationshipUsageLookup.constants.RELATIONSHIP_WITH_SPR);
		saReldto.setServiceProviderId(new ServiceProvider_Id(serviceProvider));

		try {
			// A failure here is only printed, so saRel stays null and the next line cannot read an
			// id from it.
			saRel = saReldto.newEntity();
		} catch (Exception e) {
			e.printStackTrace();
		}
		String saRelId = saRel.getId().getIdValue().trim();
		logger.info("Created Sa Relation shIp Id Is >>>>>>>>>>" + saRelId);
		return saRelId;
	}

	 
	/**
	 * Returns the first relationship id recorded for the agreement, or an empty string when
	 * CI_SA_REL has none; read treats the empty string as "create one".
	 */
	private String fetchExistingSaRelId(String saIdVal) {
		String stsFlg = "";

		final PreparedStatement preparedStatement = createPreparedStatement(" Select sa_rel_id from CI_SA_REL where sa_id=:saIdVal ");

		preparedStatement.bindString("saIdVal", saIdVal, "SA_ID");

		if (this.notNull(preparedStatement.firstRow())) {

			SQLResultRow sd = preparedStatement.firstRow();
			stsFlg = sd.getString("SA_REL_ID").trim();
		}
		logger.info("fetched sa rel Id " + stsFlg);
		return stsFlg;
	}

	 
	/**
	 * flg starts as "T", and any rule below that matches sets it to "F", which stops the sub
	 * agreement from being created. The rules read the utility agreement's CMSTCD (supply type)
	 * and PUROFSUP (purpose) characteristics.
	 */
	private void createSubSa(Account_Id accIdVal, String subSatype,
			String saRelId, ServiceAgreement utiltysa, String utilSubSA) {
		String flg = "T";
		String crossFlg = "F";
		// Splits the type code on hyphens, for example "DV-C-SUB" gives ["DV","C","SUB"], so
		// regid[1] is "C". A type with no hyphen has no second part, and indexing it throws.
		String[] regid = subSatype.split("\\-");
		logger.info("subsa type >>>>" + regid[1]);

		String supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(
				utiltysa, new CharacteristicType_Id(
						"CMSTCD").getEntity()).trim();

		String purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(
				utiltysa, new CharacteristicType_Id(
						"PUROFSUP").getEntity()).trim();

		logger.info("existing supply type is >>>" + supplyTypeCode);
		logger.info("existing purpose of supply is >>>" + purposeOfSupply);

		// Under purpose LMV2 or LMV6, sub types whose middle segment is GSUB and the C-SUB types
		// are allowed only for certain supply types.
		if (purposeOfSupply.equalsIgnoreCase("LMV2")

		|| purposeOfSupply.equalsIgnoreCase("LMV6")) {

			// A GSUB sub type is allowed only for supply types 26, 25, 67 or 68. With supply type
			// "30", all four inequalities hold, so a GSUB type is blocked.
			if (!supplyTypeCode.equalsIgnoreCase("26")
					&& !supplyTypeCode.equalsIgnoreCase("25")
					&& !supplyTypeCode.equalsIgnoreCase("67")
					&& !supplyTypeCode.equalsIgnoreCase("68")
					&& regid[1].trim().equalsIgnoreCase("GSUB")) {
				flg = "F";
			}

			// The four C-SUB types are kept only for supply types 26, 24C, 24D, 27 or 28.
			if (!supplyTypeCode.equalsIgnoreCase("26")
					&& !supplyTypeCode.equalsIgnoreCase("24C")
					&& !supplyTypeCode.equalsIgnoreCase("24D")
					&& !supplyTypeCode.equalsIgnoreCase("27")
					&& !supplyTypeCode.equalsIgnoreCase("28")

					&& (subSatype.equalsIgnoreCase("DV-C-SUB")
							|| subSatype.trim().equalsIgnoreCase("PV-C-SUB")
							|| subSatype.trim().equalsIgnoreCase("MV-C-SUB") || subSatype
								.trim().equalsIgnoreCase("PU-C-SUB"))) {
				flg = "F";
			}
		} else if (purposeOfSupply.equalsIgnoreCase("LMV1")) {

			logger.info("subsidy sa for cross susbsidy" + subSatype);
			logger.info("category is lmv1 for cross susbsidy"
					+ purposeOfSupply);

			// Under LMV1 the C-SUB types need supply type 10, 11, 10G, 17 or 19. For example,
			// supply "12" with "PV-C-SUB" fails every inequality test, so flg becomes "F".
			if (!supplyTypeCode.equalsIgnoreCase("10")
					&& !supplyTypeCode.equalsIgnoreCase("11")
					&& !supplyTypeCode.equalsIgnoreCase("10G")
					&& !supplyTypeCode.equalsIgnoreCase("17")
					&& !supplyTypeCode.equalsIgnoreCase("19")) {

				logger.info("supply type is lmv1 for cross susbsidy"
						+ supplyTypeCode);

				if ((subSatype.trim().equalsIgnoreCase("DV-C-SUB"))
						|| (subSatype.trim().equalsIgnoreCase("PV-C-SUB"))
						|| (subSatype.trim().equalsIgnoreCase("MV-C-SUB"))
						|| (subSatype.trim().equalsIgnoreCase("PU-C-SUB"))) {

					flg = "F";

				}
			}

			// Under LMV1 the T-SUB types need supply type 10, 10G, 17, 19 or 13; unlike the C-SUB
			// rule, 11 is not in this list and 13 is.
			if (!supplyTypeCode.equalsIgnoreCase("10")
					&& !supplyTypeCode.equalsIgnoreCase("10G")
					&& !supplyTypeCode.equalsIgnoreCase("17")
					&& !supplyTypeCode.equalsIgnoreCase("19")
					&& !supplyTypeCode.equalsIgnoreCase("13")) {
				logger.info("supply type is lmv1 for GOVT TARIFF susbsidy"
						+ supplyTypeCode);

				if ((subSatype.trim().equalsIgnoreCase("DV-T-SUB"))
						|| (subSatype.trim().equalsIgnoreCase("PV-T-SUB"))
						|| (subSatype.trim().equalsIgnoreCase("MV-T-SUB"))
						|| (subSatype.trim().equalsIgnoreCase("PU-T-SUB"))) {
					flg = "F";

				}
			}

		}

		// This rule applies whatever the purpose: supply types 52 and 54 never get a T-SUB sub
		// agreement.
		if (supplyTypeCode.equalsIgnoreCase("52")
				|| supplyTypeCode.equalsIgnoreCase("54")) {
			if ((subSatype.trim().equalsIgnoreCase("DV-T-SUB"))
					|| (subSatype.trim().equalsIgnoreCase("PV-T-SUB"))
					|| (subSatype.trim().equalsIgnoreCase("MV-T-SUB"))
					|| (subSatype.trim().equalsIgnoreCase("PU-T-SUB"))) {
				flg = "F";
			}
		}

		// The four GENR sub types are created only when the utility agreement carries a CM_GENGY
		// value; see getGreenSaFlag.
		if ((subSatype.trim().equalsIgnoreCase("MV-GENR"))
				|| (subSatype.trim().equalsIgnoreCase("DV-GENR"))
				|| (subSatype.trim().equalsIgnoreCase("PU-GENR"))
				|| (subSatype.trim().equalsIgnoreCase("PV-GENR"))) {

			if (!getGreenSaFlag(utiltysa)) {
				flg = "F";
			}
		}

		logger.info("final flag value " + flg);

		// The flag is compared ignoring case, but only "T" or "F" is ever assigned to it.
		if (flg.equalsIgnoreCase("T")) {
			ServiceAgreement_DTO saSd_DTO = new ServiceAgreement_DTO();
			saSd_DTO.setAccountId(accIdVal);
			saSd_DTO.setCurrencyId(accIdVal.getEntity().getCurrency().getId());
			saSd_DTO.setCustomerRead(CustomerReadLookup.constants.NO);
			// The type id pairs the account's division with the sub type code, while the sub type
			// list was looked up with the utility agreement type's division.
			saSd_DTO.setServiceAgreementTypeId(new ServiceAgreementType_Id(
					accIdVal.getEntity().getDivisionId(), subSatype));

			saSd_DTO.setStartDate(utiltysa.getStartDate());
			// A new sub agreement starts with a zero total-to-bill in the account's currency.
			saSd_DTO.setTotalAmountToBill(new Money("0", accIdVal.getEntity()
					.getCurrency().getId()));
			saSd_DTO.setSaRelationshipId(new ServiceAgreementRelationship_Id(
					saRelId));
			saSd_DTO.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);

			// The premise comes from the account's agreements of service type E, and it may be
			// null when the account has none.
			saSd_DTO.setPremiseId(retrievePremise_Id(accIdVal));
			saSd_DTO.newEntity();

			logger.info("sa type is created for " + subSatype
					+ " created sub sa id is "
					+ saSd_DTO.getId().getIdValue().trim());
			// add rate shedule
			addRateSchedule(subSatype,
					saSd_DTO.getId().getEntity(), utiltysa);

		}
	}

	 
	/**
	 * Scans every agreement on the account. Each one whose type has service type "E" overwrites
	 * the result, so the last match in query order wins, and null is returned when none match.
	 */
	private Premise_Id retrievePremise_Id(Account_Id account_Id) {
		Premise_Id premise_Id = null;
		ServiceAgreement sa = null;
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", account_Id.getEntity());
		List<ServiceAgreement> saList = saQry.list();
		for (ServiceAgreement agreement : saList) {
			if (agreement.getServiceAgreementType().getServiceType().getId()
					.getIdValue().trim().equals("E")) {
				sa = agreement;
				premise_Id = sa.getPremiseId();
			}
		}

		return premise_Id;
	}

	 
	/**
	 * Adds one rate schedule history row to subSA, effective on the utility agreement's start
	 * date. The schedule code is mapped from the utility agreement's schedule by
	 * getValidSubSaRateShedule.
	 */
	public void addRateSchedule(String saType, ServiceAgreement subSA,
			ServiceAgreement utiltysa) {
		logger.info("***---Sa Rate Schedule Add ---***");

		
		// The lookup runs even when a history row already exists, so a missing mapping fails here
		// before the existence check below.
		String rateshd = getValidSubSaRateShedule(saType, utiltysa);
		logger.info("fetched rate shedule is " + rateshd);
		// Add the rate schedule

		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(
				subSA, utiltysa.getStartDate());
		ServiceAgreementRateScheduleHistory_DTO saRsHistory_DTO = new ServiceAgreementRateScheduleHistory_DTO();

		saRsHistory_DTO.setId(saRsHistory_Id);
		saRsHistory_DTO.setRateScheduleId(new RateSchedule_Id(rateshd));

		// A row is inserted only when none exists for this sub agreement and date, so running read
		// again leaves an existing schedule untouched.
		if (this.isNull(saRsHistory_Id.getEntity())) {
			saRsHistory_DTO.newEntity();
		}
		logger.info("rate shedule added>>>>>>");

	}

	 
	/**
	 * Maps the utility agreement's rate schedule to the sub agreement's schedule through
	 * CM_MASTER_SUB_SA, keyed by PUROFSUP category, sub type and main schedule code.
	 */
	public String getValidSubSaRateShedule(String suBsaType,
			ServiceAgreement utiltysa) {
		logger.info("***---Sa Rate Schedule Add ---***");
		String rateshd = "";
		// The category is read from the field utilitySa, not from the utiltysa parameter; read
		// passes the same agreement, so both are the same when called from there.
		String category = ccbUtils.getServiceAgreementCharacteristicValue(
				utilitySa,
				new CharacteristicType_Id("PUROFSUP")
						.getEntity());

		logger.info("fetched category is " + category);

		// Fetch the main sa rate shedule
		ServiceAgreementRateScheduleHistory_Id saRsHistory_Id = new ServiceAgreementRateScheduleHistory_Id(
				utiltysa, utiltysa.getStartDate());
		// The history row is keyed on the utility agreement and its start date, so only the
		// schedule effective at that start date is used, not a later change.
		String mainSaRateShd = saRsHistory_Id.getEntity().getRateSchedule()
				.getId().getIdValue().trim();

		logger.info("fetched utilty sa rate shedule >>>>" + mainSaRateShd);

		StringBuilder queryString = new StringBuilder();
		queryString.append(" SELECT SUBSA_RS_CD from CM_MASTER_SUB_SA where category = :category and SUBSA_TYPE_CD = :subSaType ");
		queryString.append(" and RS_CD = :rsCd ");
		logger.info("Query >>>>>>>" + queryString);

		final PreparedStatement preparedStatement = createPreparedStatement(queryString
				.toString());
		preparedStatement.bindString("category", category, "CHAR_VAL");
		preparedStatement.bindString("subSaType", suBsaType, "SA_TYPE_CD");
		preparedStatement.bindString("rsCd", mainSaRateShd, "RS_CD");
		// Only the first matching row is used when the mapping has several for the same key.
		SQLResultRow sd = preparedStatement.firstRow();
		rateshd = sd.getString("SUBSA_RS_CD").trim();

		logger.info("fetched rate shedule is " + rateshd);
		return rateshd;
	}

	 
	/**
	 * True when the utility agreement's CM_GENGY characteristic has any non-empty value; the
	 * content of the value is not checked.
	 */
	public boolean getGreenSaFlag(ServiceAgreement utiltysa) {
		boolean greenSaFlag = false;

		// Reads from the field utilitySa set by read; the utiltysa parameter is not consulted.
		String greenSaChar = ccbUtils.getServiceAgreementCharacteristicValue(
				utilitySa,
				new CharacteristicType_Id("CM_GENGY")
						.getEntity());
		logger.info("green Sa Flag is " + greenSaChar);
		if (!StringUtilities.isEmptyOrNull(greenSaChar)) {
			greenSaFlag = true;
		}

		logger.info("final flag is " + greenSaFlag);
		return greenSaFlag;
	}
}
