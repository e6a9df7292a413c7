/*
 * Checks that a to-do case's purpose of supply, ST type code, total load and metered status fit
 * the account's customer class and the kind of connection requested. setCase must run first,
 * because invoke and both query helpers read the stored case. invoke reads each case
 * characteristic through getTrimmedCaseCharData, which wraps the SQL lookup in getCaseCharData,
 * and reads the account's CONST characteristic through getPersConsumerType. Some failures are
 * added as errors at once. Others are parked in the pos, msg and load fields, and each of these
 * becomes at most one error at the end of invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.List;

/**
 * Keeps the case and every value read during invoke in fields, so the validation branches and the
 * final reporting step share them without parameters.
 */
public class CMSTTypeCodeMonitor_Impl extends CMSTTypeCodeMonitor_Gen
		implements ExitStatusAlgorithmSpot {

	/**
	 * Parsed total load, where 0.0 stands for a blank or missing characteristic; the HV4 branch
	 * compares it against 50.
	 */
	private double toatlLoad = 0.0;
	private ToDoCase todoCase;
	private String custClass;
	private String purposeOfSupply;
	private String stTypeCode;
	/**
	 * Allowed ST type codes for the failing purpose of supply, written as purpose:codes and
	 * reported once at the end of invoke.
	 */
	private String msg;
	/**
	 * Load requirement text, set only by the HV4 check.
	 */
	private String load;
	private String meterStatus;
	/**
	 * Connection label passed to the LMV1 message, either Permanent or TatkalPermnent, depending
	 * on which block set it last.
	 */
	private String typeOfConnServc;
	/**
	 * Allowed purposes of supply for the matched customer class, set when the case's purpose is
	 * outside them and reported once after all blocks, together with typeOfCustCl.
	 */
	private String pos;
	/**
	 * Customer class name used in messages; because the class blocks are separate ifs, the last
	 * block that runs decides it.
	 */
	private String typeOfCustCl;
	boolean nonValidStTypeCode;
	boolean nonValidPurposeOfSupply;
	private String typeOfPhase;
	private String consumerType;
	
	/**
	 * Stores the case that invoke and both SQL helpers read, so it must be set before invoke runs.
	 */
	@Override
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}
	
	// Not using this one
	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		System.out.println("");
		//Getting Character
		custClass = todoCase.fetchAccount().getCustomerClass().getId().getIdValue().trim();
	    // Characteristic type codes come from the inherited getters; each value is trimmed, and it
	    // is null when the case has no matching row.
	    purposeOfSupply = getTrimmedCaseCharData(getPurposeOfSupply().getId().getIdValue());
		stTypeCode = getTrimmedCaseCharData(getSTTypeCode().getId().getIdValue());
		// parseDouble accepts only numeric text. A non-numeric value throws NumberFormatException
		// here, before any check runs. A missing value counts as 0.0.
		String totalLoadValue = getTrimmedCaseCharData(getTotalLoad().getId().getIdValue());
		// Example: a stored value of " 12.5 " is trimmed and parsed to 12.5, while a stored "0"
		// yields 0.0 and is then reported below as a blank Total Load.
		toatlLoad = totalLoadValue == null || totalLoadValue.isEmpty() ? 0.0 : Double.parseDouble(totalLoadValue);
		typeOfPhase = getTrimmedCaseCharData(getTypeOfPhase());	
		meterStatus = getTrimmedCaseCharData(getMeteredStatus().getId().getIdValue());
		// Defaults to an empty string so the later Y/N comparisons can run; an empty value matches
		// neither Y nor N, so no meter-status error follows from it.
		meterStatus = meterStatus == null ? "" : meterStatus;
		// Read before any check, so a missing CONST characteristic adds its error ahead of the
		// blank-field errors.
		consumerType = getPersConsumerType();
		
		// Type of phase is checked on its own, but the three checks after it form one chain, so
		// only the first blank among purpose of supply, ST type code and total load is reported.
		if (isNull(typeOfPhase)) {
			addError(MessageRepository.isBlankField("Type Of Phase"));
		}
		if (isNull(purposeOfSupply)) {
            addError(MessageRepository.isBlankField("Purpose Of Supply"));
        }
		else if(isNull(stTypeCode)) {
			addError(MessageRepository.isBlankField("ST Type Code"));
		}
		else if(toatlLoad == 0.0){
			addError(MessageRepository.isBlankField("Total Load"));
		}
		
		// A POWERLOOM consumer needs purpose LMV2 or LMV6 and an ST type code of 25, 26 or 65 to
		// 68. Each failing rule adds the same error, so it can appear twice. The consumer
		// comparison ignores case, while the code comparison is exact.
		if (notNull(purposeOfSupply) && notNull(consumerType)
				&& consumerType.trim().equalsIgnoreCase("POWERLOOM")) {
			if (!purposeOfSupply.trim().equalsIgnoreCase("LMV2")
					&& !purposeOfSupply.trim().equalsIgnoreCase("LMV6")) {
				addError(MessageRepository.nonValidPowerLoomSupplyRequest());
			}
			if (((!stTypeCode.trim().equals("25"))
					&& (!stTypeCode.trim().equals("26"))
					&& (!stTypeCode.trim().equals("65"))
					&& (!stTypeCode.trim().equals("66"))
					&& (!stTypeCode.trim().equals("67")))
					&& (!stTypeCode.trim().equals("68"))) {
				addError(MessageRepository.nonValidPowerLoomSupplyRequest());
			}
		}

		// The permanent, temporary and Tatkal blocks are independent ifs, so a case flagged YES
		// for more than one is checked under each, and later blocks may overwrite pos, msg and
		// typeOfCustCl.
		if (getPermanentConnectionYesorNO().equalsIgnoreCase("YES")) {
			typeOfConnServc = "Permanent";
			// Residential
			if (custClass.endsWith("-RES")) {
				typeOfCustCl = "Residential";

				if (purposeOfSupply.equalsIgnoreCase("LMV1")) {
					if ((!stTypeCode.equalsIgnoreCase("10"))
							&& (!stTypeCode.equalsIgnoreCase("11"))
							&& (!stTypeCode.equalsIgnoreCase("12"))
							&& (!stTypeCode.equalsIgnoreCase("13"))
							&& (!stTypeCode.equalsIgnoreCase("14"))
							&& (!stTypeCode.equalsIgnoreCase("15"))
							&& (!stTypeCode.equalsIgnoreCase("17"))
							&& (!stTypeCode.equalsIgnoreCase("18"))
							&& (!stTypeCode.equalsIgnoreCase("19"))) {
						addError(MessageRepository
								.nonValidStTypeCodeLMV1(typeOfConnServc));
					}
				} else if (purposeOfSupply.equalsIgnoreCase("LMV10")) {
					// LMV10 needs a DEPARTMENTAL consumer type, with case ignored, and a null type
					// fails as well; this check and the code check below can both add errors.
					if (consumerType == null || !consumerType.trim().equalsIgnoreCase("DEPARTMENTAL")) {
						addError(MessageRepository.invalidConsumer());
					} // end if for consumer
					if ((!stTypeCode.equalsIgnoreCase("100"))
							&& (!stTypeCode.equalsIgnoreCase("101"))
							&& (!stTypeCode.equalsIgnoreCase("102"))
							&& (!stTypeCode.equalsIgnoreCase("103"))
							&& (!stTypeCode.equalsIgnoreCase("104"))
							&& (!stTypeCode.equalsIgnoreCase("105"))
							&& (!stTypeCode.equalsIgnoreCase("106"))
							&& (!stTypeCode.equalsIgnoreCase("107"))
							&& (!stTypeCode.equalsIgnoreCase("CIII"))
							&& (!stTypeCode.equalsIgnoreCase("CIV"))) {
						addError(MessageRepository.nonValidStTypeCodeLMV10());
					} // End if stTypeCode
				} // end if purposeOfSupply LMV10
				else {
					// An unlisted purpose is not reported here; pos records the allowed purposes,
					// and the error is raised after all blocks have run.
					pos = "LMV1,LMV10";
				}

			} // END IF CCTYPE
			// Industrial
			if (custClass.endsWith("-IND")) {
				typeOfCustCl = "Industrial";
				System.out.println("wait for this break point");
				// For industrial classes every failure is stored in msg or pos, and nothing is
				// added as an error directly.
				if (purposeOfSupply.equalsIgnoreCase("LMV6")) {
					if ((!stTypeCode.equalsIgnoreCase("60"))
							&& (!stTypeCode.equalsIgnoreCase("61"))
							&& (!stTypeCode.equalsIgnoreCase("62"))
							&& (!stTypeCode.equalsIgnoreCase("62T"))
							&& (!stTypeCode.equalsIgnoreCase("63"))
							&& (!stTypeCode.equalsIgnoreCase("64"))
							&& (!stTypeCode.equalsIgnoreCase("65"))
							&& (!stTypeCode.equalsIgnoreCase("66"))
							&& (!stTypeCode.equalsIgnoreCase("67"))
							&& (!stTypeCode.equalsIgnoreCase("68"))) {
						msg = "LMV6:60,61,62,62T,63,64,65,66,67,68";
					}

				} else if (purposeOfSupply.equalsIgnoreCase("HV2")) {
					if (!(stTypeCode.equalsIgnoreCase("H21")
							|| stTypeCode.equalsIgnoreCase("H21T")
							|| stTypeCode.equalsIgnoreCase("H22")
							|| stTypeCode.equalsIgnoreCase("H22T")
							|| stTypeCode.equalsIgnoreCase("H25")
							|| stTypeCode.equalsIgnoreCase("H25T"))) {
						msg = "HV2:H21,H21T,H22,H22T,H25,H25T";
					}
				} else if (purposeOfSupply.equalsIgnoreCase("HV3")) {
					if (!(stTypeCode.equalsIgnoreCase("H31")
							|| stTypeCode.equalsIgnoreCase("H32"))) {
						msg = "HV3:H31,H32";
					}
				} else {
					pos = "LMV6,HV2,HV3";
				}

			} // END IF CCTYPE
			// Government
			if (custClass.endsWith("-GOV")) {
				typeOfCustCl = "Government";
				if (purposeOfSupply.equalsIgnoreCase("LMV3")) {
					if ((!stTypeCode.equalsIgnoreCase("30"))
							&& (!stTypeCode.equalsIgnoreCase("31"))
							&& (!stTypeCode.equalsIgnoreCase("32"))
							&& (!stTypeCode.equalsIgnoreCase("33"))
							&& (!stTypeCode.equalsIgnoreCase("34"))
							&& (!stTypeCode.equalsIgnoreCase("35"))
							&& (!stTypeCode.equalsIgnoreCase("36"))
							&& (!stTypeCode.equalsIgnoreCase("37"))
							&& (!stTypeCode.equalsIgnoreCase("38"))) {
						msg = "LMV3:30,31,32,33,34,35,36,37,38";
					}
				} else if (purposeOfSupply.equalsIgnoreCase("LMV1")) {
					// Government LMV1 accepts only the code 10G.
					if ((!stTypeCode.equalsIgnoreCase("10G"))) {
						msg = "LMV1:10G for CC:Government";
					}

				} else if (purposeOfSupply.equalsIgnoreCase("LMV4")) {
					if ((!stTypeCode.equalsIgnoreCase("40"))
							&& (!stTypeCode.equalsIgnoreCase("40A"))
							&& (!stTypeCode.equalsIgnoreCase("41"))
							&& (!stTypeCode.equalsIgnoreCase("41A"))
							&& (!stTypeCode.equalsIgnoreCase("42"))
							&& (!stTypeCode.equalsIgnoreCase("42A"))
							&& (!stTypeCode.equalsIgnoreCase("43"))
							&& (!stTypeCode.equalsIgnoreCase("44"))
							&& (!stTypeCode.equalsIgnoreCase("45"))
							&& (!stTypeCode.equalsIgnoreCase("46"))
							&& (!stTypeCode.equalsIgnoreCase("47"))
							&& (!stTypeCode.equalsIgnoreCase("48"))) {
						// LMV4 reports at once with its own message instead of using msg; the
						// literal passed in is 48 here and 47 in the commercial block.
						addError(MessageRepository
								.nonValidStTypeCodeLMV4("48", typeOfCustCl));
					}

				} else if (purposeOfSupply.equalsIgnoreCase("LMV7")) {
					if ((!stTypeCode.equalsIgnoreCase("72"))
							&& (!stTypeCode.equalsIgnoreCase("73"))
							&& (!stTypeCode.equalsIgnoreCase("70U"))
							&& (!stTypeCode.equalsIgnoreCase("70R"))
							&& (!stTypeCode.equalsIgnoreCase("74"))
							&& (!stTypeCode.equalsIgnoreCase("75"))
							&& (!stTypeCode.equalsIgnoreCase("76U"))
							&& (!stTypeCode.equalsIgnoreCase("76R"))
							&& (!stTypeCode.equalsIgnoreCase("77U"))
							&& (!stTypeCode.equalsIgnoreCase("77R"))
							&& (!stTypeCode.equalsIgnoreCase("78U"))
							&& (!stTypeCode.equalsIgnoreCase("78R"))
							&& (!stTypeCode.equalsIgnoreCase("79U"))
							&& (!stTypeCode.equalsIgnoreCase("79R"))) {
						msg = "LMV7:72,73,74,70U,70R,75,76U,76R,77U,77R,78U,78R,79U,79R";
					}
				} else if (purposeOfSupply.equalsIgnoreCase("LMV8")) {
					if ((!stTypeCode.equalsIgnoreCase("80"))
							&& (!stTypeCode.equalsIgnoreCase("80B"))
							&& (!stTypeCode.equalsIgnoreCase("81"))
							&& (!stTypeCode.equalsIgnoreCase("82"))
							&& (!stTypeCode.equalsIgnoreCase("83"))) {
						msg = "LMV8:80,81,82,83";
					}
				} else if (purposeOfSupply.equalsIgnoreCase("HV1")) {
					if ((!stTypeCode.equalsIgnoreCase("H11"))
							&& (!stTypeCode.equalsIgnoreCase("H12"))
							&& (!stTypeCode.equalsIgnoreCase("H13"))
							&& (!stTypeCode.equalsIgnoreCase("H14"))
							&& (!stTypeCode.equalsIgnoreCase("H16"))) {
						msg = "HV1:H11,H12,H13,H14,H16";
					}
				} else if (purposeOfSupply.equalsIgnoreCase("HV3")) {
					if (!(stTypeCode.equalsIgnoreCase("H31")
							|| stTypeCode.equalsIgnoreCase("H32"))) {
						msg = "HV3:H31,H32";
					}
				} else if (purposeOfSupply.equalsIgnoreCase("HV4")) {
					// HV4 first needs a load above 50; at 50 or below, only the load message is
					// set and the code is not checked. Example: a load of 50.0 sets load, while
					// 75.0 with code H44 sets msg instead.
					if (toatlLoad <= 50) {
						load = "more than 50 for HV4.";
					} else if ((!stTypeCode.equalsIgnoreCase("H41"))
							&& (!stTypeCode.equalsIgnoreCase("H42"))
							&& (!stTypeCode.equalsIgnoreCase("H43"))) {
						msg = "HV4:H41,H42,H43";
					}
				} else {
					// Unlike the other classes, an unlisted purpose here adds an error at once
					// rather than setting pos.
					addError(MessageRepository.nonValidPOS());
				}
			}// END IF

			// Commercial
			if (custClass.endsWith("CCOM")) {
				typeOfCustCl = "Non Domestic";
				if (purposeOfSupply.equalsIgnoreCase("LMV2")) {
					if ((!stTypeCode.equalsIgnoreCase("20"))
							&& (!stTypeCode.equalsIgnoreCase("22"))
							&& (!stTypeCode.equalsIgnoreCase("23"))
							&& (!stTypeCode.equalsIgnoreCase("24"))
							&& (!stTypeCode.equalsIgnoreCase("24B"))
							&& (!stTypeCode.equalsIgnoreCase("24C"))
							&& (!stTypeCode.equalsIgnoreCase("24D"))
							&& (!stTypeCode.equalsIgnoreCase("25"))
							&& (!stTypeCode.equalsIgnoreCase("26"))
							&& (!stTypeCode.equalsIgnoreCase("27"))
							&& (!stTypeCode.equalsIgnoreCase("28"))) {
						msg = "LMV2:20,22,23,24,24B,24C,24D,25,26,27,28";
					}
				} else if (purposeOfSupply.equalsIgnoreCase("LMV4")) {
					if ((!stTypeCode.equalsIgnoreCase("40"))
							&& (!stTypeCode.equalsIgnoreCase("40A"))
							&& (!stTypeCode.equalsIgnoreCase("41"))
							&& (!stTypeCode.equalsIgnoreCase("42"))
							&& (!stTypeCode.equalsIgnoreCase("42A"))
							&& (!stTypeCode.equalsIgnoreCase("41A"))
							&& (!stTypeCode.equalsIgnoreCase("43"))
							&& (!stTypeCode.equalsIgnoreCase("44"))
							&& (!stTypeCode.equalsIgnoreCase("45"))
							&& (!stTypeCode.equalsIgnoreCase("46"))
							&& (!stTypeCode.equalsIgnoreCase("47"))
							&& (!stTypeCode.equalsIgnoreCase("48"))) {
						addError(MessageRepository
								.nonValidStTypeCodeLMV4("47", typeOfCustCl));
					}
				} else if (purposeOfSupply.equalsIgnoreCase("HV1")) {
					if ((!stTypeCode.equalsIgnoreCase("H13"))
							&& (!stTypeCode.equalsIgnoreCase("H11"))
							&& (!stTypeCode.equalsIgnoreCase("H12"))
							&& (!stTypeCode.equalsIgnoreCase("H14"))
							&& (!stTypeCode.equalsIgnoreCase("H15"))
							&& (!stTypeCode.equalsIgnoreCase("H16"))) {
						msg = "HV1:H11,H12,H13,H14,H15,H16";
					}
				} else if (purposeOfSupply.equalsIgnoreCase("LMV11")) {
					if ((!stTypeCode.equalsIgnoreCase("11A"))
							&& (!stTypeCode.equalsIgnoreCase("11B"))
							&& (!stTypeCode.equalsIgnoreCase("11C"))
							&& (!stTypeCode.equalsIgnoreCase("11G"))
							&& (!stTypeCode.equalsIgnoreCase("11F"))
							&& (!stTypeCode.equalsIgnoreCase("11H"))
							&& (!stTypeCode.equalsIgnoreCase("11H"))) {
						msg = "LMV11:11F,11G,11H,11A,11B,11C";
					}
				} else {
					pos = "LMV2,LMV4,HV1,LMV11";
				}

			}// END IF CCTYPE

			// Agricultural
			if (custClass.endsWith("-AGR")) {
				typeOfCustCl = "Agricultural";
				if (purposeOfSupply.equalsIgnoreCase("LMV5")) {
					if ((!stTypeCode.equalsIgnoreCase("50"))
							&& (!stTypeCode.equalsIgnoreCase("51"))
							&& (!stTypeCode.equalsIgnoreCase("52"))
							&& (!stTypeCode.equalsIgnoreCase("52A"))
							&& (!stTypeCode.equalsIgnoreCase("53"))
							&& (!stTypeCode.equalsIgnoreCase("54"))
							&& (!stTypeCode.equalsIgnoreCase("55"))
							&& (!stTypeCode.equalsIgnoreCase("56"))
							&& (!stTypeCode.equalsIgnoreCase("57"))
							&& (!stTypeCode.equalsIgnoreCase("57A"))
							&& (!stTypeCode.equalsIgnoreCase("58"))) {
						msg = "LMV5:50,51,52,52A,53,54,55,56,57,57A,58";
					}
				} else if (purposeOfSupply.equalsIgnoreCase("LMV6")) {
					if ((!stTypeCode.equalsIgnoreCase("61"))
							&& (!stTypeCode.equalsIgnoreCase("63"))) {
						msg = "LMV6:61,63";
					}
				} else {
					pos = "LMV5,LMV6";
				}

			}// END IF CCTYPE

		} // getPermanentConnectionYesorNO YES

		// --------------------TEMP Connection-----

		if (getTempConnectionYesorNO().equalsIgnoreCase("YES")) {
			// Temporary connections are allowed only for classes ending in -RES, -CCOM or -GOV;
			// any other class adds one error with N/A and skips the purpose and code checks.
			if (!custClass.endsWith("-RES") && !custClass.endsWith("-CCOM")
					&& !custClass.endsWith("-GOV")) {
				addError(MessageRepository.invalidCustomerClass("N/A"));
			} else {
				// Residential
				if (custClass.endsWith("-RES")) {
					typeOfCustCl = "Residential";
					// Each class runs a chain of purpose, then ST type code, then meter status, so
					// only the first failing rule in the chain is reported.
					if ((!purposeOfSupply.equalsIgnoreCase("LMV1"))
							&& !purposeOfSupply.equalsIgnoreCase("LMV10")
							&& !purposeOfSupply.equalsIgnoreCase("LMV9")) {
						pos = "LMV1;LMV10;LMV9";
					} else if (!(stTypeCode.equalsIgnoreCase("92")
							|| stTypeCode.equalsIgnoreCase("94"))) {
						msg = "LMV9:92 for CC:Residential";
					} else if (meterStatus.equalsIgnoreCase("N")) {
						addError(MessageRepository.invalidMeterStatus(
								"Un-Metered", "90,91"));
					}

				}// END IF CCTYPE

				// Commercial
				if (custClass.endsWith("-CCOM")) {
					typeOfCustCl = "Commercial";
					if ((!purposeOfSupply.equalsIgnoreCase("LMV2"))
							&& (!purposeOfSupply.equalsIgnoreCase("LMV4"))
							&& (!purposeOfSupply.equalsIgnoreCase("HV1"))
							&& (!purposeOfSupply.equalsIgnoreCase("LMV9"))) {
						pos = "LMV2;LMV4;HV1;LMV9";
					} else if (!(stTypeCode.equalsIgnoreCase("90")
							|| stTypeCode.equalsIgnoreCase("91")
							|| stTypeCode.equalsIgnoreCase("93")
							|| stTypeCode.equalsIgnoreCase("94")
							|| stTypeCode.equalsIgnoreCase("95")
							|| stTypeCode.equalsIgnoreCase("96"))) {
						msg = "LMV9:90,91,93 for CC:Commercial";
					} else if (meterStatus.equalsIgnoreCase("Y")
							&& (stTypeCode.equalsIgnoreCase("90")
									|| stTypeCode.equalsIgnoreCase("91"))) {
						addError(MessageRepository.invalidMeterStatus(
								"metered", "92,93"));
					} else if (meterStatus.equalsIgnoreCase("N")
							&& (stTypeCode.equalsIgnoreCase("93"))) {
						addError(MessageRepository.invalidMeterStatus(
								"Un-Metered", "90,91"));
					}

				}// END IF CCTYPE

				// Government
				if (custClass.endsWith("-GOV")) {
					typeOfCustCl = "Government";
					if ((!purposeOfSupply.equalsIgnoreCase("LMV3"))
							&& (!purposeOfSupply.equalsIgnoreCase("LMV4"))
							&& (!purposeOfSupply.equalsIgnoreCase("LMV7"))
							&& (!purposeOfSupply.equalsIgnoreCase("LMV8"))
							&& (!purposeOfSupply.equalsIgnoreCase("HV1"))
							&& (!purposeOfSupply.equalsIgnoreCase("HV3"))
							&& (!purposeOfSupply.equalsIgnoreCase("HV4"))
							&& (!purposeOfSupply.equalsIgnoreCase("LMV9"))) {

						// The stored text abbreviates the purposes as LMV3,4,7,8 ; HV1,3,4 and is
						// passed unchanged to the message.
						pos = "LMV3,4,7,8 ;" + "HV1,3,4";
					} else if (!(stTypeCode.equalsIgnoreCase("93"))) {
						msg = "LMV9:93 for CC:Government";
					} else if (meterStatus.equalsIgnoreCase("N")) {
						addError(MessageRepository
								.invalidMeterStatus("Metered", "93"));
					}

				}// END IF CCTYPE
			}
		} // end TEMP Connection YES

		// -------------TATKAL Permanent Connection-------------
		if (getTatkalPermanentConnectionYesorNO().equalsIgnoreCase("YES")) {
			// This label flows into the LMV1 message for residential classes; only residential and
			// commercial classes are checked in this block, and other classes pass through it
			// without an error.
			typeOfConnServc = "TatkalPermnent";
			// Residential
			if (custClass.endsWith("-RES")) {
				typeOfCustCl = "Residential";

				if (purposeOfSupply.equalsIgnoreCase("LMV1")) {
					if ((!stTypeCode.equalsIgnoreCase("10"))
							&& (!stTypeCode.equalsIgnoreCase("10A"))
							&& (!stTypeCode.equalsIgnoreCase("10B"))
							&& (!stTypeCode.equalsIgnoreCase("11"))
							&& (!stTypeCode.equalsIgnoreCase("12"))
							&& (!stTypeCode.equalsIgnoreCase("13"))
							&& (!stTypeCode.equalsIgnoreCase("14"))
							&& (!stTypeCode.equalsIgnoreCase("15"))
							&& (!stTypeCode.equalsIgnoreCase("17"))
							&& (!stTypeCode.equalsIgnoreCase("19"))) {
						addError(MessageRepository
								.nonValidStTypeCodeLMV1(typeOfConnServc));
					}
				} else {
					pos = "LMV1";
				}

			}// END IF CCTYPE

			// Commercial
			if (custClass.endsWith("-CCOM")) {
				typeOfCustCl = "Non Domestic";
				if (purposeOfSupply.equalsIgnoreCase("LMV2")) {
					if ((!stTypeCode.equalsIgnoreCase("20"))
							&& (!stTypeCode.equalsIgnoreCase("22"))
							&& (!stTypeCode.equalsIgnoreCase("23"))
							&& (!stTypeCode.equalsIgnoreCase("24"))
							&& (!stTypeCode.equalsIgnoreCase("24B"))
							&& (!stTypeCode.equalsIgnoreCase("24C"))
							&& (!stTypeCode.equalsIgnoreCase("24D"))
							&& (!stTypeCode.equalsIgnoreCase("25"))
							&& (!stTypeCode.equalsIgnoreCase("26"))
							&& (!stTypeCode.equalsIgnoreCase("27"))
							&& (!stTypeCode.equalsIgnoreCase("28"))) {
						msg = "LMV2:22,23,24,24C,24D,25,26,27,28";
					}
				} else {
					pos = "LMV2";
				}

			}// END IF CCTYPE

		} // end is TatkalPermnent YES

		// Deferred results are reported in the order purpose, ST type code, load, with one error
		// each; because pos, msg and load keep only their last assignment, a value set in an
		// earlier block is lost if a later block overwrites it.
		if (notNull(pos)) {
			addError(MessageRepository.nonValidPurposeOfSupply(pos, typeOfCustCl));
		}
		if (notNull(msg)) {
			addError(MessageRepository.nonValidStTypeCode(msg));
		}
		if (notNull(load)) {
			addError(MessageRepository.nonValidLoad(load));
		}

	}

	// ADV flag reads the adhoc value, DFV the predefined value
	private String getCaseCharData(String charType) {
		PreparedStatement selectStatement = null;
		String cValue = null;
		// Joins the case's characteristic rows with their characteristic type to learn whether
		// each value is ad hoc or predefined; the case id and type code are bound as parameters
		// rather than concatenated into the text.
		selectStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL "
						+ ",case.CHAR_TYPE_CD "
						+ "from CI_CASE_CHAR case ,CI_CHAR_TYPE charType"
						+ " where (case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)"
						+ " and case.CASE_ID =:caseId ");

		// The case id is cast to StringId for binding, which relies on setCase having supplied the
		// case.
		selectStatement.bindId("caseId", (StringId) this.todoCase.getId());
		selectStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0) {

			// When several rows match, the last row with an ADV or DFV flag decides the value;
			// rows with any other flag leave it unchanged, so a case with only such rows yields
			// null.
			for (SQLResultRow row : rows) {
				String charFlg = row.getString("CHAR_TYPE_FLG").toString()
						.trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					cValue = row.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					cValue = row.getString("CHAR_VAL");
				}
			}
			// Both no rows and no usable flag give null, which getTrimmedCaseCharData passes on
			// and invoke treats as a missing characteristic.
			return cValue;

		} else
			return cValue;
	}
	
	// Returns the trimmed case characteristic value, or null when it is missing.
	private String getTrimmedCaseCharData(String charType) {
		String value = getCaseCharData(charType);
		return value == null ? null : value.trim();
	}

	/**
	 * Reads the account's CONST characteristic as the consumer type, using the same ADV/DFV
	 * selection as getCaseCharData but keyed by the case's account id.
	 */
	private String getPersConsumerType() {
		PreparedStatement selectStatement = null;
		String perType = null;
		selectStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL "
						+ ",acct.CHAR_TYPE_CD "
						+ "from CI_ACCT_CHAR acct ,CI_CHAR_TYPE charType"
						+ " where (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD)"
						+ " and acct.ACCT_ID =:acctId ");

		selectStatement.bindId("acctId", (StringId) this.todoCase.getAccountId());
		selectStatement.bindString("charTypeCd", "CONST", "CHAR_TYPE_CD");

		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0) {

			for (SQLResultRow row : rows) {
				String charFlg = row.getString("CHAR_TYPE_FLG").toString()
						.trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					perType = row.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					perType = row.getString("CHAR_VAL");
				}
			}
			return perType;

		}
		// Only the no-rows case adds the required-field error; rows whose flags are neither ADV
		// nor DFV return null without an error.
		addError(MessageRepository.personConsumerTypeRequired());
		return perType;
	}

}
