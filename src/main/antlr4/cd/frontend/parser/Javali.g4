grammar Javali;

unit
	: classDecl+ EOF
	;

classDecl
	: 'class' name=Ident ('extends' superClass=Ident)? '{' memberList '}'
	;

memberList
	: (varDecl | methodDecl)*
	;

varDecl
	: type names+=Ident (',' names+=Ident)* ';'
	;

methodDecl
	: heading=methodHeading '{' varDecl* stmt* '}'
	;

methodHeading
	: (returnType=type | 'void') name=Ident '(' formalParamList? ')'
	;

formalParamList
	: type Ident (',' type Ident)*
	;

stmt
	: assignmentStmt
	| methodCallStmt
	| ifStmt
	| whileStmt
	| returnStmt
	| writeStmt
	;

stmtBlock
	: '{' stmt* '}'
	;

methodCallStmt
	: (receiver=identAccess '.')? Ident '(' actualParamList? ')' ';'
	;

actualParamList
	: expr (',' expr)*
	;

assignmentStmt
	: identAccess '=' assignmentRHS ';'
	;

assignmentRHS
	: expr
	| newExpr
	| readExpr
	;

writeStmt
	: keyword='write' '(' expr ')' ';'
	| keyword='writeln' '(' ')' ';'
	;

ifStmt
	: 'if' '(' expr ')' thenPart=stmtBlock ('else' elsePart=stmtBlock)?
	;

whileStmt
	: 'while' '(' expr ')' stmtBlock
	;

returnStmt
	: 'return' expr? ';'
	;

newExpr
	: 'new' typeName=Ident '(' ')'
	| 'new' typeName=(Ident | PrimitiveType) '[' expr ']'
	;

readExpr
	: keyword='read' '(' ')'
	;

identAccess
	: Ident '(' actualParamList? ')'                   # UNQUALIFIED_METHODCALL
	| identAccess '[' expr ']'                         # ELEM_SELECTOR
	| Ident                                            # VARIABLE
	| 'this'                                           # THIS
	| identAccess '.' Ident                            # FIELD_SELECTOR
	| identAccess '.' Ident '(' actualParamList? ')'   # QUALIFIED_METHODCALL
	;

// Earlier alternatives bind tighter; a parenthesized name followed by '+' or '-' is read as
// that operation rather than as a cast, since MISC comes first.
expr
	: (term | identAccess | '(' expr ')')              # MISC
	| '(' referenceType ')' expr                       # CAST
	| op=('+' | '-' | '!') expr                        # UNARY_OP
	| expr op=('*' | '/' | '%') expr                   # BINARY_OP
	| expr op=('+' | '-') expr                         # BINARY_OP
	| expr op=(LT | LE | GT | GE) expr                 # BINARY_OP
	| expr op=(EQ | NE) expr                           # BINARY_OP
	| expr op=AND expr                                 # BINARY_OP
	| expr op=OR expr                                  # BINARY_OP
	;

term
	: value=(DecimalInt | HexInt | BooleanLiteral | NullLiteral)
	;

type
	: PrimitiveType
	| referenceType
	;

referenceType
	: Ident
	| arrayType
	;

arrayType
	: Ident '[' ']'
	| PrimitiveType '[' ']'
	;

NullLiteral : 'null' ;
LT : '<' ;
LE : '<=' ;
GT : '>' ;
GE : '>=' ;
EQ : '==' ;
NE : '!=' ;
AND : '&&' ;
OR : '||' ;

PrimitiveType
	: 'int'
	| 'boolean'
	;

DecimalInt
	: [0-9]+
	;

HexInt
	: '0' [xX] [0-9a-fA-F]+
	;

BooleanLiteral
	: 'true'
	| 'false'
	;

Ident
	: [a-zA-Z_] [a-zA-Z0-9_]*
	;

WhiteSpace
	: [ \t\r\n\f]+ -> skip
	;

Comment
	: '/*' .*? '*/' -> skip
	;

LineComment
	: '//' ~[\r\n]* -> skip
	;
