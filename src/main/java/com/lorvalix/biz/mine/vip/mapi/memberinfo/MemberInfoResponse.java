/*
 * A plain holder for a member grade reply. It carries the grade with its description, current and
 * total mileage, an up-state with its description, a mobile number and a list of GrandeDto
 * entries, each with a getter and setter.
 */
package com.lorvalix.biz.mine.vip.mapi.memberinfo;

import com.lorvalix.biz.mine.vip.mode.GrandeDto;

import java.io.Serializable;
import java.util.List;

public class MemberInfoResponse implements Serializable {
	/**
	 * The numeric fields use boxed types, so a value that was never set stays null instead of 0.
	 * Callers that unbox them must check for null first.
	 */
	private Integer grade;
	private String gradeDesc;
	private Double mileage;
	private Double totalMileage;
	private Integer upState;
	private String upStateDesc;
	private String mobile;

	private List<GrandeDto> gradeList;

	public Integer getGrade() {
		return grade;
	}

	public void setGrade(Integer grade) {
		this.grade = grade;
	}

	public String getGradeDesc() {
		return gradeDesc;
	}

	public void setGradeDesc(String gradeDesc) {
		this.gradeDesc = gradeDesc;
	}

	public Double getMileage() {
		return mileage;
	}

	public void setMileage(Double mileage) {
		this.mileage = mileage;
	}

	public Double getTotalMileage() {
		return totalMileage;
	}

	public void setTotalMileage(Double totalMileage) {
		this.totalMileage = totalMileage;
	}

	public Integer getUpState() {
		return upState;
	}

	/**
	 * This setter takes a primitive int while the getter returns Integer, so null cannot be set
	 * through it. upState is null only if this setter is never called.
	 */
	public void setUpState(int upState) {
		this.upState = upState;
	}

	public String getUpStateDesc() {
		return upStateDesc;
	}

	public void setUpStateDesc(String upStateDesc) {
		this.upStateDesc = upStateDesc;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public List<GrandeDto> getGradeList() {
		return gradeList;
	}

	public void setGradeList(List<GrandeDto> gradeList) {
		this.gradeList = gradeList;
	}

}
