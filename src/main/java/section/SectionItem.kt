/*
 * A section header in the family member list: its title and subtitle.
 */
package section

class SectionItem(val title: String?, val subtitle: String?)
