/*
 * Server answer of GET v3/config/getUniversitys (getUniversities),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.me.bean;

import java.io.Serializable;

public class UniversityRes implements Serializable {
}
