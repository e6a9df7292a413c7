/*
 * Declares the contract of an installment and payment arrangement case algorithm. It joins the
 * enter-status algorithm spot with the framework's business component type and lists the spot's
 * methods. It also adds two helpers that build service agreements: one from a DTO, service point,
 * type and division, and one that creates a payment arrangement for an account.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.BusinessComponent;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CmCreateInstallmentandPayArrangeInstallmentScheme2021AlgoComp extends EnterStatusAlgorithmSpot,BusinessComponent     {
  
  public String getNextCaseStatus();
  public String getNextTransCondition();
  public Bool getShouldAutoTransition();
  public void setCase(ToDoCase arg0);
  public void setCaseOriginalStatus(CaseStatus arg0);
  public void invoke();
  
 /**
  * amountStr is the total to be split; callers must pass a numeric string.
  */
 public ServiceAgreement serviceAgreementCreation(ServiceAgreement_DTO serviceAgreementOld_DTO,ServicePoint servicePoint,String saType,CisDivision div,String amountStr);

  /**
   * installmentAmount is the total arrears, and noOfInst is the count that it is divided by.
   */
  public ServiceAgreement createPaymentArrangement(ServiceAgreement serviceAgreement, BigDecimal installmentAmount,String noOfInst,Account_Id accountId,String cisDivison);




}
