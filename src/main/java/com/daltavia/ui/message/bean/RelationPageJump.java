/*
 * Server answer of GET v3/family_union/jump_h5_page (getFamilyUnionJumpPage),
 * read from JSON by the Gson converter.
 */
package com.daltavia.ui.message.bean;

import java.io.Serializable;

public class RelationPageJump implements Serializable {
}
