/*
 * Marks a paragraph in rendered diagnosis text.
 */
package app.ui

class ParagraphSpan
