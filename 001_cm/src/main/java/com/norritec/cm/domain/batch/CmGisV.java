/*
 * Cross-links GIS staging rows to customer service points in a batch job that runs in one of three
 * modes, chosen by parameter: KNO, ACCTID or SCNO_BOOKNO. The job side first runs two SQL updates
 * on that mode's staging table. Rows whose key occurs once become V1-RIGHT, and rows whose key
 * repeats become V1-REJECT. Only V1-RIGHT rows are queued as work units. Each worker unit resolves
 * its key to exactly one active service point, replaces that point's geographic locations with the
 * row's GIS values, and writes an action code and remark back onto the staging row. The static
 * checkUpdate holds the row count of whichever update or delete ran last.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.Query;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.geographicType.GeographicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointGeographicLocation_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.CallableStatement;
import java.util.List;

/**
 * Job side of the batch: it picks the mode, runs pre-validation and builds the work units. The
 * nested CmGisVWorker processes each unit.
 */
public class CmGisV extends CmGisV_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmGisV.class);

	/**
	 * Static, so the job and every worker instance write to the same counter. It is overwritten by
	 * each pre-validation update and each geographic-location delete.
	 */
	private static int checkUpdate = 0;

	/**
	 * Geographic type codes written by insertData, one per GIS column. Each must match an existing
	 * geographic type code exactly.
	 */
	private static String BUILD_ID = "BUILD_ID";

	private static String DT = "DT";

	private static String FDR = "FDR";

	/**
	 * The code contains a space, so the type id is "POLE NO" and not "POLE_NO".
	 */
	private static String POLE_NO = "POLE NO";

	private static String NETWID = "NETWID";

	private static String SS = "SS";

	private static String DT_DESC = "DT_DESC";

	/**
	 * Action codes stored on the staging row: "I" when GIS data was linked, "R" when the row was
	 * rejected. The duplicate pre-validation SQL writes the same 'R' as a literal.
	 */
	private static String INSERT = "I";

	private static String REMOVE = "R";

	/**
	 * Parameter values that switch on each mode. A parameter matches when its trimmed value equals
	 * the constant ignoring case, so " kno " enables KNO mode.
	 */
	private static String KNO = "KNO";

	private static String ACCTID = "ACCTID";

	private static String SCNO_BOOKNO = "SCNO_BOOKNO";

	/**
	 * Picks the mode, runs that mode's duplicate pre-validation, then returns one work unit per
	 * staging row now in V1-RIGHT status. The validation must run before createQuery so the query
	 * sees the freshly set statuses.
	 */
	public JobWork getJobWork() {
		Query<GisPreKno> GISKnoQuery = null;
		Query<GisPreAcctId> GISAcctQuery = null;
		Query<GisPreScNoBookNo> GISCBookQuery = null;
		int count = 0;
		String suffix = "";
		CallableStatement proc_stmt = null;
		// Each matching flag overwrites suffix and increments count, so the last match wins. With
		// KNO and ACCTID both set, suffix ends as "_ACCTID" and count is 2.
		if (getParameters().getKNO() != null && getParameters().getKNO().trim()
				.equalsIgnoreCase(KNO)) {
			suffix = "_KNO";
			count++;

		}
		if (getParameters().getACCTID() != null && getParameters().getACCTID()
				.trim().equalsIgnoreCase(ACCTID)) {
			suffix = "_ACCTID";
			count++;

		}
		if (getParameters().getSCNO_BOOKNO() != null && getParameters()
				.getSCNO_BOOKNO().trim().equalsIgnoreCase(SCNO_BOOKNO)) {
			suffix = "_SCNO_BOOK";
			count++;
		}
		// Exactly one mode flag is expected. Zero or several matches record the batchParam error.
		if (count == 0 || count > 1) {
			addError(MessageRepository.batchParam());
		}
		// Dispatch on the chosen suffix. A row's status must be exactly 'V1-RIGHT' for it to
		// become a work unit, so V1-REJECT rows and rows with a null key are never processed.
		if (suffix.equals("_ACCTID")) {
			validationUpdateAcctId();
			GISAcctQuery = createQuery(
					" from GisPreAcctId gpa where gpa.aliasStatusDescr='V1-RIGHT' ");
			logger.info("GISAcctQuery.listSize() :" + GISAcctQuery.listSize());
			return createJobWorkForEntityQuery(GISAcctQuery);

		} else if (suffix.equals("_KNO")) {
			validationUpdateKno();
			GISKnoQuery = createQuery(
					" from GisPreKno gpk  where gpk.aliasStatusDescr='V1-RIGHT' ");
			logger.info("GISKnoQuery.listSize() :" + GISKnoQuery.listSize());
			return createJobWorkForEntityQuery(GISKnoQuery);
		} else {
			
			// Reached for "_SCNO_BOOK" and also when suffix stayed empty because no flag matched.
			validationUpdateScNoBookNo();
			GISCBookQuery = createQuery("	from GisPreScNoBookNo gps  where gps.aliasStatusDescr='V1-RIGHT' ");
			logger.info("GISCBookQuery.listSize() :" + GISCBookQuery.listSize());
			return createJobWorkForEntityQuery(GISCBookQuery);
			
		}
	}

	public Class<CmGisVWorker> getThreadWorkerClass() {

		return CmGisVWorker.class;
	}

	public static class CmGisVWorker extends CmGisVWorker_Gen {

		/**
		 * Kept on the worker instance and reassigned for every SCNO_BOOKNO unit.
		 */
		PreparedStatement preparedStatement = null;

		public CmGisVWorker() {

		}

		/**
		 * The execution strategy is built around this worker, so the strategy commits per work
		 * unit.
		 */
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * Handles one staging row. It returns true both when the row is linked and when it is
		 * rejected with action R. It returns false only when an exception is caught. The mode is
		 * re-read from the parameters and tested in the order ACCTID, KNO, SCNO_BOOKNO.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit)
				throws ThreadAbortedException, RunAbortedException {
			String buildingId = null;
			String dtNumber = null;
			String feederCode = null;
			String poleNumber = null;
			String cinNumber = null;
			String subStationCode = null;
			String dtrName = null;
			ServicePoint_Id servicePoint_Id = null;

			Account_Id account_Id = null;
			Query<ServiceAgreementServicePoint> spointQuery = null;
			Person_Id person_Id = null;

			List spointList = null;

			try {
				// ACCTID mode: the unit's primary id value is used directly as the account id.
				if (getParameters().getACCTID() != null
						&& getParameters().getACCTID().trim()
								.equalsIgnoreCase(CmGisV.ACCTID)) {
					GisPreAcctId_DTO gisPreAcctId_DTO = null;
					GisPreAcctId_Id gisPreAcctId_Id = (GisPreAcctId_Id) unit
							.getPrimaryId();
					buildingId = gisPreAcctId_Id.getEntity().getBuildingId();
					dtNumber = gisPreAcctId_Id.getEntity().getDtNumber();
					feederCode = gisPreAcctId_Id.getEntity().getFeederCode();
					poleNumber = gisPreAcctId_Id.getEntity().getPloeNumber();
					cinNumber = gisPreAcctId_Id.getEntity().getCinNumber();
					subStationCode = gisPreAcctId_Id.getEntity()
							.getSubStationCode();
					dtrName = gisPreAcctId_Id.getEntity().getDtrName();
					account_Id = new Account_Id(
							gisPreAcctId_Id.getIdValue());

					// No account entity for that id. The row is rejected before any service point
					// lookup.
					if (isNull(account_Id.getEntity())) {
						gisPreAcctId_DTO = gisPreAcctId_Id.getEntity()
								.getDTO();
						gisPreAcctId_DTO.setId(gisPreAcctId_Id);
						gisPreAcctId_DTO.setAction(REMOVE);
						gisPreAcctId_DTO
								.setRemark("Account Id not found in CCB");
						gisPreAcctId_Id.getEntity().setDTO(gisPreAcctId_DTO);
						return true;
					}
					
			
					// Finds open service agreement to service point links, meaning stopDateTime is
					// null, for any service point attached to any agreement of the account. Open
					// links from other accounts' agreements on those same points are also
					// returned.
					spointQuery = createQuery(
							" from ServiceAgreementServicePoint sasp\t "
									+ "where   sasp.stopDateTime is null  "
									+ "and sasp.servicePoint in\t"
									+ "( select sasp1.servicePoint from ServiceAgreementServicePoint sasp1 ,"
									+ "ServiceAgreement sa \t"
									+ "\twhere sa.account=:acctId \t"
									+ "\tand  sa.id=sasp1.serviceAgreement) ");
					spointQuery.bindId("acctId", account_Id);
		
					spointList = spointQuery.list();
					
					int spointListSize = spointList.size();

					logger.info(
							"Inside Account Service Point List size >>>>>>>"
									+ spointListSize);
					// Linking needs exactly one open link. Zero and several both reject the row
					// with different remarks, and nothing is written to the geographic tables.
					if (spointListSize == 0) {
						gisPreAcctId_DTO = gisPreAcctId_Id.getEntity()
								.getDTO();
						gisPreAcctId_DTO.setId(gisPreAcctId_Id);
						gisPreAcctId_DTO.setAction(REMOVE);
						gisPreAcctId_DTO.setRemark(
								"SP_ID not found in CCB");
						gisPreAcctId_Id.getEntity().setDTO(gisPreAcctId_DTO);
						return true;
					} else if (spointListSize > 1) {
						gisPreAcctId_DTO = gisPreAcctId_Id.getEntity()
								.getDTO();
						gisPreAcctId_DTO.setId(gisPreAcctId_Id);
						gisPreAcctId_DTO.setAction(REMOVE);
						gisPreAcctId_DTO.setRemark("Multiple SP_ID found in CCB");
						gisPreAcctId_Id.getEntity().setDTO(gisPreAcctId_DTO);
						return true;
					}

					// The query is listed again here, and its first and only row supplies the
					// service point.
					servicePoint_Id = ((ServiceAgreementServicePoint) spointQuery
							.list().get(0)).getDTO().getServicePointId();
					insertData(buildingId, dtNumber, feederCode, poleNumber,
							cinNumber, subStationCode, dtrName,
							servicePoint_Id);
					// Success path: the resolved service point id is stored on the staging row
					// with action I.
					gisPreAcctId_DTO = gisPreAcctId_Id.getEntity().getDTO();
					gisPreAcctId_DTO.setId(gisPreAcctId_Id);
					gisPreAcctId_DTO.setServicePointId(
							servicePoint_Id.getIdValue());
					gisPreAcctId_DTO.setAction(INSERT);
					gisPreAcctId_DTO.setRemark("GIS Data Exist in CCB");
					gisPreAcctId_Id.getEntity().setDTO(gisPreAcctId_DTO);
					return true;
				} else if (getParameters().getKNO() != null
						&& getParameters().getKNO().trim().equalsIgnoreCase(CmGisV.KNO)) {
					GisPreKno_DTO gisPreKno_DTO = null;
					GisPreKno_Id gisPreKno_Id = null;
					gisPreKno_Id = (GisPreKno_Id) unit.getPrimaryId();
					buildingId = gisPreKno_Id.getEntity().getBuildingId();
					dtNumber = gisPreKno_Id.getEntity().getDtNumber();
					feederCode = gisPreKno_Id.getEntity().getFeederCode();
					poleNumber = gisPreKno_Id.getEntity().getPloeNumber();
					cinNumber = gisPreKno_Id.getEntity().getCinNumber();
					subStationCode = gisPreKno_Id.getEntity()
							.getSubStationCode();
					dtrName = gisPreKno_Id.getEntity().getDtrName();

					// KNO mode: looks up person identifiers of type KNO. Exactly one match is
					// needed before any service point search.
					Query<PersonId> PersQuery = createQuery(
							"	from PersonId pid where pid.personIdNumber=:perIdnbr  and pid.id.idType='KNO' ");
					// The staging row's id is bound as the identifier number.
					PersQuery.bindId("perIdnbr",gisPreKno_Id);
					List<PersonId> perList = PersQuery.list();
					if (perList.size() == 0) {
						gisPreKno_DTO = gisPreKno_Id.getEntity().getDTO();
						gisPreKno_DTO.setId(gisPreKno_Id);
						gisPreKno_DTO.setAction(REMOVE);
						gisPreKno_DTO.setRemark("KNO not found in CCB");
						gisPreKno_Id.getEntity().setDTO(gisPreKno_DTO);
						return true;
					} else if (perList.size() > 1) {
						gisPreKno_DTO = gisPreKno_Id.getEntity().getDTO();
						gisPreKno_DTO.setId(gisPreKno_Id);
						gisPreKno_DTO.setAction(REMOVE);
						gisPreKno_DTO.setRemark("Duplicate Data Found in CCB");
						gisPreKno_Id.getEntity().setDTO(gisPreKno_DTO);
						return true;
					}

					// The person is taken from the composite id of the single matching PersonId.
					person_Id = perList.get(0).getId().getPersonId();

					// Same open-link rule as the account mode, but the agreements come from every
					// account the person is linked to through AccountPerson. A person with two
					// accounts that each have one point therefore yields two rows, and the row is
					// rejected.
					spointQuery = createQuery(
							" from ServiceAgreementServicePoint sasp \t "
									+"where sasp.stopDateTime is null  "
									 + "and sasp.servicePoint in ( "
									 + "select sp.servicePoint from  "
									 + "ServiceAgreementServicePoint sp,"
									 + "ServiceAgreement sa,"
									 + "AccountPerson acp "
									 + " where acp.id.person=:personId "
									 + " and   acp.id.account=sa.account "
									 + "  and   sa.id=sp.serviceAgreement) "
									 + "  ");									
					spointQuery.bindId("personId",person_Id);
					
					spointList = spointQuery.list();
					
					logger.info("Inside KNO Service Point List size >>>>>>>"
							+ spointList.size());

					if (spointList.size() == 0) {
						gisPreKno_DTO = gisPreKno_Id.getEntity().getDTO();
						gisPreKno_DTO.setId(gisPreKno_Id);
						gisPreKno_DTO.setAction(REMOVE);
						gisPreKno_DTO.setRemark("SP_ID Not Found in CCB");
						gisPreKno_Id.getEntity().setDTO(gisPreKno_DTO);
						return true;
					} else if (spointList.size() > 1) {
						gisPreKno_DTO = gisPreKno_Id.getEntity().getDTO();
						gisPreKno_DTO.setId(gisPreKno_Id);
						gisPreKno_DTO.setAction(REMOVE);
						gisPreKno_DTO.setRemark("Multiple SP_ID Found in CCB");
						gisPreKno_Id.getEntity().setDTO(gisPreKno_DTO);
						return true;
					}

					servicePoint_Id = ((ServiceAgreementServicePoint) spointQuery
							.list().get(0)).getDTO().getServicePointId();
					insertData(buildingId, dtNumber, feederCode, poleNumber,
							cinNumber, subStationCode, dtrName,
							servicePoint_Id);
					gisPreKno_DTO = gisPreKno_Id.getEntity().getDTO();
					gisPreKno_DTO.setId(gisPreKno_Id);
					gisPreKno_DTO.setServicePointId(
							servicePoint_Id.getIdValue());
					gisPreKno_DTO.setAction(INSERT);
					gisPreKno_DTO.setRemark("GIS Data Exist in CCB");
					gisPreKno_Id.getEntity().setDTO(gisPreKno_DTO);
					return true;
				} else if (getParameters().getSCNO_BOOKNO() != null
						&& getParameters().getSCNO_BOOKNO().trim()
								.equalsIgnoreCase(CmGisV.SCNO_BOOKNO)) {
					GisPreScNoBookNo_Id gisPreScNoBookNo_Id = null;
					GisPreScNoBookNo_DTO gisPreScNoBookNo_DTO = null;
					gisPreScNoBookNo_Id = (GisPreScNoBookNo_Id) unit
							.getPrimaryId();
					buildingId = gisPreScNoBookNo_Id.getEntity()
							.getBuildingId();
					dtNumber = gisPreScNoBookNo_Id.getEntity().getDtNumber();
					feederCode = gisPreScNoBookNo_Id.getEntity()
							.getFeederCode();
					poleNumber = gisPreScNoBookNo_Id.getEntity()
							.getPloeNumber();
					cinNumber = gisPreScNoBookNo_Id.getEntity().getCinNumber();
					subStationCode = gisPreScNoBookNo_Id.getEntity()
							.getSubStationCode();
					dtrName = gisPreScNoBookNo_Id.getEntity().getDtrName();

					// Native SQL: accounts of persons holding a SERVCENO identifier equal to the
					// service connection number, whose access group code ends with the book
					// number. For example, ACCESS_GRP_CD 'AB1234' gives substr(...,-4) = '1234',
					// which matches book number '1234'.
					preparedStatement = createPreparedStatement(
							" select act.ACCT_ID ACCT_ID from ci_per_id pid,ci_acct_per ac_p,ci_acct act "
									+ "  where pid.ID_TYPE_CD='SERVCENO' "
									+ "                       and pid.PER_ID_NBR=:scNumber  "
									+ "                       and substr(act.ACCESS_GRP_CD,-4)=:bookNo "
									+ "            and pid.PER_ID=ac_p.PER_ID "
									+ "                          and act.ACCT_ID=ac_p.ACCT_ID "
									+ "                     ");
					preparedStatement.bindString("scNumber",
							gisPreScNoBookNo_Id.getServiceConnNo(),
							"PER_ID_NBR");
					// The book number is trimmed before binding, but the service connection number
					// is bound as is.
					preparedStatement.bindString("bookNo",
							gisPreScNoBookNo_Id.getBookno().trim(),
							"substr(ACCESS_GRP_CD,-4)");

					List<SQLResultRow> listRows = preparedStatement.list();
					// Exactly one account row is required. None and several reject the staging
					// row.
					if (listRows.size() == 0) {
						gisPreScNoBookNo_DTO = gisPreScNoBookNo_Id.getEntity()
								.getDTO();
						gisPreScNoBookNo_DTO.setId(gisPreScNoBookNo_Id);
						gisPreScNoBookNo_DTO.setAction(REMOVE);
						gisPreScNoBookNo_DTO
								.setRemark("SCNO,BOOKNO Not Found in CCB");
						gisPreScNoBookNo_Id.getEntity()
								.setDTO(gisPreScNoBookNo_DTO);
						return true;
					} else if (listRows.size() > 1) {
						gisPreScNoBookNo_DTO = gisPreScNoBookNo_Id.getEntity()
								.getDTO();
						gisPreScNoBookNo_DTO.setId(gisPreScNoBookNo_Id);
						gisPreScNoBookNo_DTO.setAction(REMOVE);
						gisPreScNoBookNo_DTO
								.setRemark("Duplicate SCNO,BOOKNO Found in CCB");
						gisPreScNoBookNo_Id.getEntity()
								.setDTO(gisPreScNoBookNo_DTO);
						return true;
					}
					// The account id comes from the ACCT_ID alias selected above. The service
					// point search is then the same as in ACCTID mode.
					account_Id = new Account_Id(
							listRows.get(0).getString("ACCT_ID"));
				
					spointQuery = createQuery(
							" from ServiceAgreementServicePoint sasp\t"
							+ "where sasp.stopDateTime is null  "
							+ "and sasp.servicePoint in\t"
							+ "( select sasp1.servicePoint from ServiceAgreementServicePoint sasp1 ,"
							+ "ServiceAgreement sa \t"
							+ "\twhere sa.account=:acctId \t"
							+ "\tand  sa.id=sasp1.serviceAgreement) ");

					spointQuery.bindId("acctId", account_Id);

					spointList = spointQuery.list();

					logger.info(
							"Inside SSC_BOOKNo Service Point List size >>>>>>>"
									+ spointList.size());

					// The checks come in the reverse order of the other modes. The outcome is the
					// same: only a single open link leads to insertData.
					if (spointList.size() > 1) {
						gisPreScNoBookNo_DTO = gisPreScNoBookNo_Id.getEntity()
								.getDTO();
						gisPreScNoBookNo_DTO.setId(gisPreScNoBookNo_Id);
						gisPreScNoBookNo_DTO.setAction(REMOVE);
						gisPreScNoBookNo_DTO
								.setRemark("Multiple SP_ID Found IN CCB");
						gisPreScNoBookNo_Id.getEntity()
								.setDTO(gisPreScNoBookNo_DTO);
						return true;
					} else if (spointList.size() == 0) {
						gisPreScNoBookNo_DTO = gisPreScNoBookNo_Id.getEntity()
								.getDTO();
						gisPreScNoBookNo_DTO.setId(gisPreScNoBookNo_Id);
						gisPreScNoBookNo_DTO.setAction(REMOVE);
						gisPreScNoBookNo_DTO
								.setRemark("SP_ID Not Found in CCB");
						gisPreScNoBookNo_Id.getEntity()
								.setDTO(gisPreScNoBookNo_DTO);
						return true;
					}

					servicePoint_Id = ((ServiceAgreementServicePoint) spointQuery
							.list().get(0)).getDTO().getServicePointId();
					insertData(buildingId, dtNumber, feederCode, poleNumber,
							cinNumber, subStationCode, dtrName,
							servicePoint_Id);
					gisPreScNoBookNo_DTO = gisPreScNoBookNo_Id.getEntity()
							.getDTO();
					gisPreScNoBookNo_DTO.setId(gisPreScNoBookNo_Id);
					gisPreScNoBookNo_DTO.setServicePointId(
							servicePoint_Id.getIdValue());
					gisPreScNoBookNo_DTO.setAction(INSERT);
					gisPreScNoBookNo_DTO.setRemark("GIS Data Exist in CCB");
					gisPreScNoBookNo_Id.getEntity()
							.setDTO(gisPreScNoBookNo_DTO);
					return true;
				}
			} catch (Exception ex) {
				// Every failure in the unit ends here, including the RuntimeException from
				// insertData. Only the message is logged, and false is returned instead of
				// rethrowing.
				logger.info("executeWorkUnit excetion : " + ex.getMessage());
				return false;
			}
			// Reached only when none of the three mode parameters matches.
			return true;
		}

		// Replaces all geographic locations of the service point with the non-blank GIS values
		public void insertData(String buildingId, String dtNumber,
				String feederCode, String poleNumber, String cinNumber,
				String subStationCode, String dtrName,
				ServicePoint_Id servicePoint_Id) {

			ServicePointGeographicLocation_Id servicePointGeoLocation_id = null;
			ServicePointGeographicLocation_DTO ServicePointGeoLocationDto = null;
			GeographicType_Id geographicTypeId = null;

			logger.info("insertData with buildingId :" + buildingId
					+ " - Start ");
			try {
				// Deletes every existing geographic location of the service point first. New rows
				// are keyed by service point plus geographic type, so re-processing the same point
				// would otherwise meet existing keys. A GIS value left blank therefore leaves no
				// row of that type.
				Query<ServicePointGeographicLocation> spQuery = createQuery(
						" from ServicePointGeographicLocation sp where sp.id.servicePoint=:spId ");
				spQuery.bindId("spId", servicePoint_Id);
				checkUpdate = spQuery.delete();

				// Each non-blank value becomes one new location row with the trimmed value. Seven
				// inputs give at most seven rows, for example building "B1 " stored as "B1" under
				// BUILD_ID.
				if (!isBlankOrNull(buildingId)) {
					geographicTypeId = new GeographicType_Id(BUILD_ID);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(
							servicePoint_Id, geographicTypeId);
					ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
					ServicePointGeoLocationDto
							.setId(servicePointGeoLocation_id);
					ServicePointGeoLocationDto
							.setGeographicValue(buildingId.trim());
					ServicePointGeoLocationDto.setVersion(2001);
					ServicePointGeoLocationDto.newEntity();
				}

				if (!isBlankOrNull(dtNumber)) {
					geographicTypeId = new GeographicType_Id(DT);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(
							servicePoint_Id, geographicTypeId);
					ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
					ServicePointGeoLocationDto
							.setId(servicePointGeoLocation_id);
					ServicePointGeoLocationDto
							.setGeographicValue(dtNumber.trim());
					ServicePointGeoLocationDto.setVersion(2001);
					ServicePointGeoLocationDto.newEntity();
				}

				if (!isBlankOrNull(feederCode)) {
					geographicTypeId = new GeographicType_Id(FDR);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(
							servicePoint_Id, geographicTypeId);
					ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
					ServicePointGeoLocationDto
							.setId(servicePointGeoLocation_id);
					ServicePointGeoLocationDto
							.setGeographicValue(feederCode.trim());
					ServicePointGeoLocationDto.setVersion(2001);
					ServicePointGeoLocationDto.newEntity();
				}

				if (!isBlankOrNull(poleNumber)) {
					geographicTypeId = new GeographicType_Id(POLE_NO);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(
							servicePoint_Id, geographicTypeId);
					ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
					ServicePointGeoLocationDto
							.setId(servicePointGeoLocation_id);
					ServicePointGeoLocationDto
							.setGeographicValue(poleNumber.trim());
					ServicePointGeoLocationDto.setVersion(2001);
					ServicePointGeoLocationDto.newEntity();
				}

				// The cinNumber value is stored under the NETWID type.
				if (!isBlankOrNull(cinNumber)) {
					geographicTypeId = new GeographicType_Id(NETWID);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(
							servicePoint_Id, geographicTypeId);
					ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
					ServicePointGeoLocationDto
							.setId(servicePointGeoLocation_id);
					ServicePointGeoLocationDto
							.setGeographicValue(cinNumber.trim());
					ServicePointGeoLocationDto.setVersion(2001);
					ServicePointGeoLocationDto.newEntity();
				}

				if (!isBlankOrNull(subStationCode)) {
					geographicTypeId = new GeographicType_Id(SS);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(
							servicePoint_Id, geographicTypeId);
					ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
					ServicePointGeoLocationDto
							.setId(servicePointGeoLocation_id);
					ServicePointGeoLocationDto
							.setGeographicValue(subStationCode.trim());
					ServicePointGeoLocationDto.setVersion(2001);
					ServicePointGeoLocationDto.newEntity();
				}

				// The dtrName value is stored under DT_DESC, while dtNumber went under DT.
				if (!isBlankOrNull(dtrName)) {
					geographicTypeId = new GeographicType_Id(DT_DESC);
					servicePointGeoLocation_id = new ServicePointGeographicLocation_Id(
							servicePoint_Id, geographicTypeId);
					ServicePointGeoLocationDto = new ServicePointGeographicLocation_DTO();
					ServicePointGeoLocationDto
							.setId(servicePointGeoLocation_id);
					ServicePointGeoLocationDto
							.setGeographicValue(dtrName.trim());
					ServicePointGeoLocationDto.setVersion(2001);
					ServicePointGeoLocationDto.newEntity();
				}

			} catch (Exception ex) {

				// Wrapped as unchecked, so executeWorkUnit's catch turns this into a false result
				// for the unit.
				ex.printStackTrace();
				throw new RuntimeException(ex);

			}
			logger.info("insertData with buildingId :" + buildingId + " - End ");
		}

		@Override
		public void finalizeThreadWork()
				throws ThreadAbortedException, RunAbortedException {
			try {
				logger.debug("finalizeThreadWork - Start ");
				// Flushes pending changes when the thread finishes. Any failure becomes a
				// RunAbortedException carrying the exception message, and super.finalizeThreadWork
				// is then not called.
				saveChanges();
			} catch (Exception e) {
				e.printStackTrace();
				logger.debug("Exception in finalizeThreadWork: " + e);
				throw new RunAbortedException(
						MessageRepository.exceptionInExecution(e.getMessage()));
			}
			logger.debug("finalizeThreadWork - End ");
			super.finalizeThreadWork();
		}

	}

	// -----------------------PreValidations---------------------------//

	public void validationUpdateAcctId() {

		StringBuilder query = null;
		// Unique keys are marked V1-RIGHT and duplicate keys V1-REJECT. The two subqueries select
		// disjoint key groups, count = 1 and count > 1, so no row gets both statuses.
		query = queryGenerationAcctUnique();
		updateGisPre(query);

		query = null;
		query = queryGenerationAcctDup();
		updateGisPre(query);

	}

	public void validationUpdateKno() {

		StringBuilder query = null;
		// Same two-step marking for the KNO staging table.
		query = queryGenerationKnoUnique();
		updateGisPre(query);

		query = null;
		query = queryGenerationKnoDup();
		updateGisPre(query);

	}

	
	public void validationUpdateScNoBookNo() {

		StringBuilder query = null;
		// Same marking for the staging table keyed by the service connection and book number pair.
		query = queryGenerationSCBOOKUnique();
		updateGisPre(query);

		query = null;
		query = queryGenerationSCBOOKDup();
		updateGisPre(query);

	}

	private void updateGisPre(StringBuilder query) {
		PreparedStatement preparedStatement = null;
		// Runs the generated SQL without bind variables and records the affected-row count in
		// checkUpdate.
		preparedStatement = createPreparedStatement(query.toString());
		checkUpdate = preparedStatement.executeUpdate();
	}

	private StringBuilder queryGenerationKnoUnique() {
		StringBuilder query = new StringBuilder();
		// Marks rows whose KNO appears exactly once. If KNO 'A' appears twice and 'B' once, only
		// the 'B' row becomes V1-RIGHT here. Rows with a null KNO keep their status.
		query.append("UPDATE CM_GIS_PRE_KNO SET STATUS='V1-RIGHT' ");
		query.append(" WHERE KNO IS NOT NULL ");
		query.append(" AND KNO IN  ");
		query.append(" ( SELECT KNO FROM CM_GIS_PRE_KNO GROUP BY KNO HAVING COUNT(1)= 1 AND KNO IS NOT NULL ) ");

		return query;
	}

	private StringBuilder queryGenerationKnoDup() {
		StringBuilder query = new StringBuilder();
		// Rejects every copy of a repeated KNO, setting action R and a remark. Both 'A' rows from
		// the example above get V1-REJECT.
		query.append(
				"UPDATE CM_GIS_PRE_KNO SET STATUS='V1-REJECT',ACTION='R',REMARK='Duplicate Data in GIS Table' ");
		query.append(" WHERE KNO IS NOT NULL ");
		query.append(" AND KNO IN  ");
		query.append(" ( SELECT KNO FROM CM_GIS_PRE_KNO GROUP BY KNO HAVING COUNT(1)>1 AND KNO IS NOT NULL ) ");

		return query;
	}

	private StringBuilder queryGenerationAcctUnique() {
		StringBuilder query = new StringBuilder();
		// Account variant: marks rows whose ACCT_ID occurs exactly once.
		query.append("UPDATE CM_GIS_PRE_ACCTID SET STATUS='V1-RIGHT' ");
		query.append(" WHERE ACCT_ID IS NOT NULL ");
		query.append(" AND ACCT_ID IN  ");
		query.append(
				" ( SELECT ACCT_ID FROM CM_GIS_PRE_ACCTID GROUP BY ACCT_ID HAVING COUNT(1)= 1 AND ACCT_ID IS NOT NULL ) ");

		return query;
	}

	private StringBuilder queryGenerationAcctDup() {
		StringBuilder query = new StringBuilder();
		// Rejects every row sharing an ACCT_ID with another row.
		query.append(
				"UPDATE CM_GIS_PRE_ACCTID SET STATUS='V1-REJECT',ACTION='R',REMARK='Duplicate Data in GIS Table' ");
		query.append(" WHERE ACCT_ID IS NOT NULL ");
		query.append(" AND ACCT_ID IN  ");
		query.append(
				" ( SELECT ACCT_ID FROM CM_GIS_PRE_ACCTID GROUP BY ACCT_ID HAVING COUNT(1)>1 AND ACCT_ID IS NOT NULL ) ");

		return query;
	}

	private StringBuilder queryGenerationSCBOOKUnique() {
		StringBuilder query = new StringBuilder();
		query.append("UPDATE CM_GIS_PRE_SCNO_BOOK SET STATUS='V1-RIGHT' ");
		query.append(" WHERE SCNO IS NOT NULL AND BOOKNO IS NOT NULL ");
		// The pair is the key: SCNO '10' with BOOKNO '1234' and SCNO '10' with BOOKNO '5678' are
		// both unique. Rows with either column null are left untouched.
		query.append(" AND (SCNO,BOOKNO) IN  ");
		query.append(
				" ( SELECT SCNO,BOOKNO FROM CM_GIS_PRE_SCNO_BOOK GROUP BY SCNO,BOOKNO HAVING COUNT(1)= 1 ) ");

		return query;
	}

	private StringBuilder queryGenerationSCBOOKDup() {
		StringBuilder query = new StringBuilder();
		query.append(
				"UPDATE CM_GIS_PRE_SCNO_BOOK SET STATUS='V1-REJECT',ACTION='R',REMARK='Duplicate Data in GIS Table' ");
		query.append(" WHERE SCNO IS NOT NULL AND BOOKNO IS NOT NULL ");
		query.append(" AND (SCNO,BOOKNO) IN  ");
		query.append(
				" ( SELECT SCNO,BOOKNO FROM CM_GIS_PRE_SCNO_BOOK GROUP BY SCNO,BOOKNO HAVING COUNT(1)> 1 ) ");

		return query;
	}

}
